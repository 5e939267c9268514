/*
 * The lone value of Unit has no children, so getChild returns null for any index, and its type is
 * the plain Unit base type.
 */
package silver.core;

import common.BaseTypeRep;
import common.TypeRep;

/**
 * The unit value.
 */
public final class Punit extends NUnit {
	@Override
	public String getName() {
		return "silver:core:unit";
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:core:Unit");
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
