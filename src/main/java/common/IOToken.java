package common;

/**
 * Threads through IO actions so that each runs after the one whose token it was handed.
 */
public final class IOToken {
	public static final IOToken singleton = new IOToken();

	private IOToken() {
	}
}
