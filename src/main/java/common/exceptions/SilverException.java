package common.exceptions;

/**
 * Root of the runtime's errors, so that generated code can catch them all in one clause.
 */
public abstract class SilverException extends RuntimeException {
	protected SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
