package common.exceptions;

/**
 * A fault in the program being run, such as a missing equation or a failed reify.
 */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message, null);
	}
}
