/*
 * Converts any value into an AST value by demanding it and handing it to Reflection.reflect. Along
 * with the value, invoke passes the origin rules from the OriginContext as a Silver list, or null
 * when no context is given. Failures are rethrown as a TraceException naming the function. One
 * shared factory forwards children[0] and the caller's origin context, and getType reports a to
 * silver:core:AST.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;

public final class Preflect extends FunctionNode {

	/**
	 * Position of the value to reflect, read as children[0] by Factory.invoke.
	 */
	public static final int i_x = 0;

	public static final int num_local_attrs = silver.reflect.Init.count_local__ON__silver_reflect_reflect;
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
		// Writing the demanded value back means getChildLazy and later calls see it instead of the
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
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		// Undemanded access: the constructor argument until getChild_x has run.
		case i_x : return child_x;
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

	public Preflect(final Object c_x) {
		super();
		this.child_x = c_x;

	}
	
	@Override
	public String getName() {
		return "silver:reflect:reflect";
	}

	public static NAST 
		invoke(OriginContext originCtx, Object c_x) {

		try {
			// A null originCtx is allowed and sends null rules instead of calling
			// rulesAsSilverList; arguments are evaluated left to right, so the rules are read
			// before the value is demanded.
			return Reflection.reflect(((originCtx != null) ? ((originCtx.rulesAsSilverList())) : (null)), Util.demand(c_x));

		} catch (Throwable __t) {
			// Every Throwable is wrapped with the function name, keeping the cause.
			throw new TraceException("Error while evaluating function silver:reflect:reflect", __t);
		}
	}

	/**
	 * One factory serves all callers, since it holds no type representation.
	 */
	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		
		public Factory() { super();  }
		
		@Override
		public final NAST invoke(
			final OriginContext originCtx,
			final Object[] children,
			final Object[] annotations) {
		
			// The caller's origin context is passed on here, so it decides which rules
			// Reflection.reflect receives; annotations are ignored.
			return Preflect.invoke(originCtx, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep typeVar = new VarTypeRep();
			// A fresh variable per call gives a to silver:core:AST.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:reflect";
		}
	}
	
}
