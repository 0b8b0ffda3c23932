package app.solver;

/**
 * The layout solver's cache, handed from a container to its children.
 */
public class SolverCache {
}
