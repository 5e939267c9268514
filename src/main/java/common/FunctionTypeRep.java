package common;

/**
 * The constructor of function types, by the number of ordinary parameters and the named ones.
 */
public final class FunctionTypeRep extends TypeRep {
	public final int arity;
	public final String[] namedParams;

	public FunctionTypeRep(final int arity, final String[] namedParams) {
		this.arity = arity;
		this.namedParams = namedParams;
	}

	@Override
	public String toString() {
		return "(::=" + arity + ")";
	}
}
