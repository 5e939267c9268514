/*
 * Holds the Left's value lazily, forced and cached on the first getChild; the Right type is a
 * fresh variable because a Left carries nothing about it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * The Left of an Either.
 */
public final class Pleft extends NEither {
	private Object child_value;

	public Pleft(final Object c_value) {
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:left";
	}

	@Override
	public TypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), Reflection.getType(getChild(0))), new VarTypeRep());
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
		// The requested index is compared with isLeft's, so isLeft yields true and isRight false.
		return context -> index == Init.silver_core_isLeft__ON__silver_core_Either;
	}
}
