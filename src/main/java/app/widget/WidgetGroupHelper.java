/*
 * Collects the widgets a helper groups in a growable array, skipping null and itself. copy
 * rebuilds the array from another helper through a widget map, and applyLayout makes no changes.
 */
package app.widget;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroupHelper extends ConstraintWidget implements WidgetCollection {
    /**
     * Starts with four slots and doubles when full, so the fifth add grows it to 8. Only the first
     * widgetCount entries are meaningful.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void copy(ConstraintWidget widget, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(widget, map);
        // The source widget must be a WidgetGroupHelper.
        WidgetGroupHelper widgetGroupHelper = (WidgetGroupHelper) widget;
        this.widgetCount = 0;
        for (int i = 0; i < widgetGroupHelper.widgetCount; i++) {
            // Widgets missing from the map come back as null and are skipped, so the copy can hold
            // fewer entries.
            addWidget(map.get(widgetGroupHelper.widgets[i]));
        }
    }

    @Override
    public void addWidget(ConstraintWidget widget) {
        if (!(widget == this || widget == null)) {
            if (this.widgetCount + 1 > this.widgets.length) {
                this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
            }
            this.widgets[this.widgetCount] = widget;
            this.widgetCount++;
        }
    }

    @Override
    public void applyLayout(ConstraintWidgetContainer container) {
    }

    @Override
    public void clearWidgets() {
        this.widgetCount = 0;
        // Nulls every slot, so cleared widgets are no longer referenced, and keeps the current
        // capacity.
        Arrays.fill(this.widgets, null);
    }
}
