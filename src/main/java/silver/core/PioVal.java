/*
 * Holds a token and a value, both lazily, each forced and stored back on its first getChild;
 * PbindIO reads them through io and iovalue.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.Reflection;
import common.TypeRep;
import common.Util;

/**
 * The IO token after an action, with the action's value.
 */
public final class PioVal extends NIOVal {
	private Object child_io;
	private Object child_iovalue;

	public PioVal(final Object c_io, final Object c_iovalue) {
		this.child_io = c_io;
		this.child_iovalue = c_iovalue;
	}

	@Override
	public String getName() {
		return "silver:core:ioval";
	}

	@Override
	public TypeRep getType() {
		// The type argument is the value's runtime type, so asking for the type forces the value.
		return new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), Reflection.getType(getChild(1)));
	}

	@Override
	public int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Object getChild(final int index) {
		return index == 0 ? (child_io = Util.demand(child_io)) : (child_iovalue = Util.demand(child_iovalue));
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == 0 ? child_io : child_iovalue;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The io index selects child 0, the token; any other index, here only iovalue, selects
		// child 1.
		return context -> context.childAsIs(index == Init.silver_core_io__ON__silver_core_IOVal ? 0 : 1);
	}
}
