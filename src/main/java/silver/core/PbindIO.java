/*
 * An IO bind node whose two children, the first action and the function, are held lazily; getChild
 * forces one and stores the result back. Its single equation runs the first action from the
 * inherited token, applies the function to that action's value, and runs the returned action from
 * the token the first run produced.
 */
package silver.core;

import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Runs an action, then the action that the function makes of its value, from the token the first
 * one hands on.
 */
public final class PbindIO extends NIO {
	private Object child_action;
	private Object child_function;

	public PbindIO(final Object c_action, final Object c_function) {
		super(false);
		this.child_action = c_action;
		this.child_function = c_function;
	}

	@Override
	public String getName() {
		return "silver:core:bindIO";
	}

	@Override
	public TypeRep getType() {
		return io(new VarTypeRep());
	}

	@Override
	public int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Object getChild(final int index) {
		return index == 0 ? (child_action = Util.demand(child_action)) : (child_function = Util.demand(child_function));
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == 0 ? child_action : child_function;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return context -> {
			final NIOVal first = PevalIO.invoke(context.originCtx, context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_ioIn__ON__silver_core_IO));
			final Object next = ((NodeFactory<?>) context.childAsIs(1)).invoke(context.originCtx, new Object[] {first.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal)}, null);
			// Passing the first run's token instead of the inherited one is what orders the second
			// action after the first.
			return PevalIO.invoke(context.originCtx, next, first.synthesized(Init.silver_core_io__ON__silver_core_IOVal));
		};
	}
}
