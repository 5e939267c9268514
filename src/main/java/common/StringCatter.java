package common;

import java.io.Serializable;

/**
 * The runtime's String value; serializable so that serialized ASTs may hold strings.
 */
public final class StringCatter implements Serializable {
	private final String text;

	public StringCatter(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
