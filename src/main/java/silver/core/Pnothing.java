/*
 * The empty Maybe has no children, so getChild returns null for any index, and its type argument
 * is a fresh variable since no value fixes it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.TypeRep;
import common.VarTypeRep;

/**
 * A Maybe with no value.
 */
public final class Pnothing extends NMaybe {
	@Override
	public String getName() {
		return "silver:core:nothing";
	}

	@Override
	public TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new VarTypeRep());
	}

	@Override
	public int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Object getChild(final int index) {
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return null;
	}
}
