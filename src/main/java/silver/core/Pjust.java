/*
 * Holds one value lazily, forcing it on the first getChild and storing the result back so later
 * calls skip the work.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Reflection;
import common.TypeRep;
import common.Util;

/**
 * A Maybe that holds a value.
 */
public final class Pjust extends NMaybe {
	private Object child_value;

	public Pjust(final Object c_value) {
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:just";
	}

	@Override
	public TypeRep getType() {
		// The Maybe's type argument is the value's runtime type, so getType forces the value.
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), Reflection.getType(getChild(0)));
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
}
