package app.widget;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.WQqw_2;

/**
 * A set of widgets that can be added, laid out or cleared together.
 */
public interface WidgetCollection {
    public void addWidget(ConstraintWidget constraintWidget);

    public void applyLayout(WQqw_2 layoutParams);

    public void clearWidgets();
}
