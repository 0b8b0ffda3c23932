// Stand-in for the layout solver's widget (not served under these names), written from its
// subclasses in app.widget: a widget knows its parent and the solver cache it was handed.
package androidx.constraintlayout.solver.widgets;

import java.util.HashMap;

import app.solver.SolverCache;

public class ConstraintWidget {
    public ConstraintWidget parent;
    public SolverCache solverCache;

    /** Sets the parent. */
    public void eeeWEw(ConstraintWidget parent) {
        this.parent = parent;
    }

    /** The parent, or null. */
    public ConstraintWidget WQeQ() {
        return parent;
    }

    /** Resets the widget: no parent. */
    public void qwQQwW() {
        parent = null;
    }

    /** Takes the solver cache. */
    public void eqQeW(SolverCache solverCache) {
        this.solverCache = solverCache;
    }

    /** Copies from another widget, its parent mapped to this copy's. */
    public void We(ConstraintWidget widget, HashMap<ConstraintWidget, ConstraintWidget> map) {
        parent = map.get(widget.parent);
    }
}
