/*
 * Wraps the reflectTypeName function as a node with a single child, x, which can be called
 * directly through the static invoke or through the shared factory. The static invoke demands x
 * and passes the value to Reflection.reflectTypeName, returning its Maybe result unchanged. A node
 * instance only stores x and answers the child and local-attribute queries the runtime puts to a
 * function node. The per-production tables are static, sized by the local-attribute count from
 * Init, and shared by every instance.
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

import silver.core.NMaybe;

public final class PreflectTypeName extends FunctionNode {
	public static final int i_x = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_reflectTypeName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row for the single child; row 0 is left unallocated here, in line with the child being
	 * reported as not decorable.
	 */
	public final static  Lazy[][] childInheritedAttributes = 
		new  Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds x as passed in, possibly still unevaluated; getChild_x replaces it with the demanded
	 * value.
	 */
	private Object child_x;
	public final Object getChild_x() { 
		// Writing the demanded result back means later calls, and getChildLazy, see the forced
		// value instead of demanding again.
		Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}

	public PreflectTypeName(final Object x) {
		super();
		this.child_x = x;
	}

	/**
	 * Every index, i_x included, answers false, so x is reported as an undecorable child.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_x: return false;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than i_x yields null instead of throwing.
		switch (index) {
			case i_x: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_x: return child_x;
			default: return null;
		}
	}

	/**
	 * The switch has only a default, so every index gives a null decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:reflect:reflectTypeName";
	}

	/**
	 * Any Throwable from demanding x or from the reflection call is rethrown as a TraceException
	 * that names the function and keeps the cause.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object x) {
		try {

				return Reflection.reflectTypeName(Util.demand(x));

		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:reflect:reflectTypeName", t);
		}
	}

	/**
	 * The factory holds no state, so this one instance serves every call.
	 */
	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PreflectTypeName.invoke(originCtx, children[0]);
		}
		/**
		 * Builds the type a -> Maybe String by applying the one-argument function constructor
		 * first to the argument type and then to the result type. A new type variable is made on
		 * each call, so two returned types never share their variable.
		 */
		public final AppTypeRep getType() {
		 VarTypeRep freshTypeVar_1035 = new VarTypeRep();
		 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_1035), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
	}
		public final String toString() {
			return "silver:reflect:reflectTypeName";
		}
	}
}
