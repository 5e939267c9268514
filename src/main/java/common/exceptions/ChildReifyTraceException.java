package common.exceptions;

/**
 * Names the production and child whose AST could not be reified.
 */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(final String production, final String child, final int childCount, final int childIndex, final SilverException cause) {
		super("While reifying child " + (childIndex + 1) + " of " + childCount + " (" + child + ") of production " + production, cause);
	}
}
