// Stand-in for the layout solver's layout parameters, only passed along here.
package androidx.constraintlayout.solver.widgets;

public class WQqw_2 {
}
