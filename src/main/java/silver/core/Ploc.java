package silver.core;

import common.StringCatter;

/**
 * A location by file, start and end line and column, and start and end character index.
 */
public final class Ploc extends NLocation {
	private final Object[] children;

	public Ploc(final StringCatter file, final int line, final int column, final int endLine, final int endColumn, final int index, final int endIndex) {
		this.children = new Object[] {file, line, column, endLine, endColumn, index, endIndex};
	}

	@Override
	public String getName() {
		return "silver:core:loc";
	}

	@Override
	public int getNumberOfChildren() {
		return children.length;
	}

	@Override
	public Object getChild(final int index) {
		return children[index];
	}

	@Override
	public Object getChildLazy(final int index) {
		return children[index];
	}
}
