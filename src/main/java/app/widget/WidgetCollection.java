/*
 * Declares a set of constraint widgets that can be added, cleared, and applied to a container's
 * layout.
 */
package app.widget;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public interface WidgetCollection {
    public void addWidget(ConstraintWidget constraintWidget);

    public void applyLayout(ConstraintWidgetContainer container);

    public void clearWidgets();
}
