package common;

/**
 * Helpers that generated code calls on every value it passes around.
 */
public final class Util {
	private Util() {
	}

	/**
	 * Values may arrive delayed; this forces a Thunk and leaves any other value as it is.
	 */
	public static Object demand(final Object value) {
		return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
	}

	/**
	 * Forces an argument in place, so later reads of the array see the value.
	 */
	public static Object demandIndex(final Object[] args, final int index) {
		return args[index] = demand(args[index]);
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object value) {
		return (T) value;
	}

	/**
	 * Error messages list names as "a, b"; ifNone stands for an empty list.
	 */
	public static String namesToString(final String[] names, final String ifNone) {
		return names.length == 0 ? ifNone : String.join(", ", names);
	}
}
