/*
 * A ConstraintWidget that owns an ordered list of children and keeps each child's parent pointing
 * at it. addChild moves a widget out of its previous container. reset and clearChildren empty the
 * list, while resetSolverVariables and resetChildren walk it.
 */
package app.widget;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * Empties the list but leaves the children's parent fields unchanged.
     */
    public void clearChildren() {
        this.children.clear();
    }

    /**
     * Recurses only into children that are themselves WidgetContainers.
     */
    public void resetChildren() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof WidgetContainer) {
                ((WidgetContainer) constraintWidget).resetChildren();
            }
        }
    }

    /**
     * Sets the parent to null even when the widget was not in this list.
     */
    public void removeChild(ConstraintWidget constraintWidget) {
        this.children.remove(constraintWidget);
        constraintWidget.setParent(null);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    /**
     * Passes the same Cache to every child after this widget.
     */
    @Override
    public void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(cache);
        }
    }

    /**
     * The old parent is cast to WidgetContainer, so any other parent type throws. Re-adding an
     * existing child moves it to the end: [a,b] → [a,b,a] → removeChild drops the first a → [b,a].
     */
    public void addChild(ConstraintWidget constraintWidget) {
        this.children.add(constraintWidget);
        if (constraintWidget.getParent() != null) {
            ((WidgetContainer) constraintWidget.getParent()).removeChild(constraintWidget);
        }
        // Must come after removeChild, which sets the parent to null.
        constraintWidget.setParent(this);
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }
}
