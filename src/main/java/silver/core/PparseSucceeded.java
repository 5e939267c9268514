/*
 * Holds the parsed tree lazily, forcing it on the first getChild and storing the result back.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * A successful parse, holding the tree; it has no errors.
 */
public final class PparseSucceeded extends NParseResult {
	private Object child_value;

	public PparseSucceeded(final Object c_value) {
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:parseSucceeded";
	}

	@Override
	public TypeRep getType() {
		// The result type is the tree's runtime type, so getType forces the tree.
		return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), Reflection.getType(getChild(0)));
	}

	@Override
	public int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Object getChild(final int index) {
		return child_value = Util.demand(child_value);
	}

	@Override
	public Object getChildLazy(final int index) {
		return child_value;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// parseSuccess gives true; any other index, here parseErrors, gives an empty StringCatter,
		// so a success reports no error text.
		return index == Init.silver_core_parseSuccess__ON__silver_core_ParseResult ? context -> true : context -> new StringCatter("");
	}
}
