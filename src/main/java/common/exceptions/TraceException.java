package common.exceptions;

/**
 * Wraps an error with where it happened, so the chain of messages reads as an evaluation trace.
 */
public class TraceException extends SilverException {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
