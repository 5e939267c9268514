package common;

/**
 * A value not computed until it is first needed, and computed at most once.
 */
public final class Thunk<T> {
	/**
	 * The delayed computation.
	 */
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> body;
	private T value;

	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}

	public T eval() {
		if (body != null) {
			value = body.eval();
			// Dropping the body frees what it captured and marks the value as known.
			body = null;
		}
		return value;
	}
}
