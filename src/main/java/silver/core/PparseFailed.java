/*
 * Holds the error text lazily, forcing and caching it on the first getChild; its type argument is
 * a fresh variable because no tree is present.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * A failed parse, holding the error text.
 */
public final class PparseFailed extends NParseResult {
	private Object child_value;

	public PparseFailed(final Object c_value) {
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:parseFailed";
	}

	@Override
	public TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new VarTypeRep());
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
		// The index is tested once, outside the equation: parseSuccess gives false, and any other
		// index, parseErrors being the other one NParseResult declares, gives the held text.
		return index == Init.silver_core_parseSuccess__ON__silver_core_ParseResult ? context -> false : context -> context.childAsIs(0);
	}
}
