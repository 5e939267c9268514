package silver.core;

/**
 * The AST of a value that is no production: the value itself.
 */
public final class PanyAST extends NAST {
	public final Object value;

	public PanyAST(final Object value) {
		this.value = value;
	}

	@Override
	public String getName() {
		return "silver:core:anyAST";
	}

	@Override
	public int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Object getChild(final int index) {
		return value;
	}

	@Override
	public Object getChildLazy(final int index) {
		return value;
	}
}
