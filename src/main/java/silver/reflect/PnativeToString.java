/*
 * Turns any value into a Silver string by demanding it and wrapping its Java toString result in a
 * StringCatter. The node takes one child and no type representation, so one shared factory
 * instance serves every caller. invoke catches any failure and rethrows it as a TraceException
 * naming the function. getType reports a to String for a fresh variable a.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PnativeToString extends FunctionNode {

	/**
	 * Position of the single argument, read as children[0] by Factory.invoke.
	 */
	public static final int i_x = 0;

	public static final int num_local_attrs = silver.reflect.Init.count_local__ON__silver_reflect_nativeToString;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * One entry, for the only child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;

	public final Object getChild_x() {
		// No cast: any demanded value is accepted.
		final Object tmp = Util.demand(child_x);
		// Storing the demanded value means getChildLazy returns it afterwards instead of the
		// original argument.
		child_x = tmp;
		return tmp;
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		case i_x : return false;
		default: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_x : return getChild_x();
		// Any index but 0 yields null.
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_x : return child_x;
		// Undemanded access: the constructor argument until getChild_x has run.
		default : return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default : return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}

	@Override
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		// Indexes a static table shared by all instances; an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Unlike the reflective lookups, no type representation is taken or stored.
	 */
	public PnativeToString(final Object c_x) {
		super();
		this.child_x = c_x;

	}
	
	@Override
	public String getName() {
		return "silver:reflect:nativeToString";
	}

	public static StringCatter 
		invoke(OriginContext originCtx, Object c_x) {
		try {
			// The text is whatever the value's own class produces from toString; a null demanded
			// value throws NullPointerException, which the catch wraps.
			return new StringCatter(Util.demand(c_x).toString());
		} catch (Throwable __t) {
			// Every Throwable is wrapped with the function name and keeps the cause.
			throw new TraceException("Error while evaluating function silver:reflect:nativeToString", __t);
		}
	}

	/**
	 * One factory serves all callers, since it holds no state to bind.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		
		public Factory() { super();  }
		
		@Override
		public final StringCatter invoke(
			final OriginContext originCtx,
			final Object[] children,
			final Object[] annotations) {
		
			// Annotations are ignored; only the first child is used.
			return PnativeToString.invoke(originCtx, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep typeVar = new VarTypeRep();
			// A fresh variable per call gives a to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:nativeToString";
		}
	}
	
}
