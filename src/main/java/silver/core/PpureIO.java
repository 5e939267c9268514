/*
 * An IO action that yields its lazily held value with no side effect.
 */
package silver.core;

import common.Lazy;
import common.Reflection;
import common.TypeRep;
import common.Util;

/**
 * An action that does nothing but yield its value.
 */
public final class PpureIO extends NIO {
	private Object child_value;

	public PpureIO(final Object c_value) {
		super(false);
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:pureIO";
	}

	@Override
	public TypeRep getType() {
		// getType forces the value to read its runtime type.
		return io(Reflection.getType(getChild(0)));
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
		// The value goes into the IOVal unforced through childAsIsLazy, so running the action does
		// not evaluate it, while afterToken still reads the token first.
		return afterToken(context -> context.childAsIsLazy(0));
	}
}
