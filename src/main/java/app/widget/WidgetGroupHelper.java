package app.widget;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroupHelper extends ConstraintWidget implements WidgetCollection {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void copy(ConstraintWidget widget, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(widget, map);
        WidgetGroupHelper widgetGroupHelper = (WidgetGroupHelper) widget;
        this.widgetCount = 0;
        int i = widgetGroupHelper.widgetCount;
        for (int i2 = 0; i2 < i; i2++) {
            addWidget(map.get(widgetGroupHelper.widgets[i2]));
        }
    }

    @Override
    public void addWidget(ConstraintWidget widget) {
        // Ignores null and the helper itself. Duplicates are not checked.
        if (!(widget == this || widget == null)) {
            int i = this.widgetCount + 1;
            ConstraintWidget[] constraintWidgetArr = this.widgets;
            // Capacity doubles when full, for example from 4 to 8 on the fifth add.
            if (i > constraintWidgetArr.length) {
                this.widgets = Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
            }
            ConstraintWidget[] constraintWidgetArr2 = this.widgets;
            int i2 = this.widgetCount;
            constraintWidgetArr2[i2] = widget;
            this.widgetCount = i2 + 1;
        }
    }

    @Override
    public void applyLayout(ConstraintWidgetContainer container) {
    }

    @Override
    public void clearWidgets() {
        // Slots are nulled so cleared widgets are not held, and the capacity is kept.
        this.widgetCount = 0;
        Arrays.fill(this.widgets, null);
    }
}
