/*
 * Wraps the serializeBytes function as a node with a single child, x, which can be called directly
 * through the static invoke or through the shared factory. The static invoke demands x and hands
 * the value to Reflection.nativeSerialize, returning the Either it produces without further
 * checks. A node instance only keeps x and answers the child and local-attribute queries asked of
 * a function node. All per-production tables are static, sized from Init's local-attribute count,
 * and shared across instances.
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

import silver.core.NEither;

public final class PserializeBytes extends FunctionNode {
	public static final int i_x = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_serializeBytes;
	public static final String[] occurs_local = new String[num_local_attrs];
	public final static  Lazy[][] childInheritedAttributes = 
		new  Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores x as given, possibly unevaluated, until getChild_x forces it.
	 */
	private Object child_x;
	public final Object getChild_x() { 
		// The demanded value overwrites the stored one, so repeated reads skip demanding and
		// getChildLazy returns the forced value.
		Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}

	public PserializeBytes(final Object x) {
		super();
		this.child_x = x;
	}

	/**
	 * Both branches return false; x is never reported as a decorable child.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_x: return false;
			default: return false;
		}
	}

	/**
	 * Out-of-range indexes return null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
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
	 * Only a default case exists, so any index gets a null decoration site.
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
		return "silver:reflect:serializeBytes";
	}

	/**
	 * Failures from demanding x or from serialization, of any Throwable kind, are rethrown as a
	 * TraceException naming the function with the original as cause.
	 */
	public static NEither invoke(final OriginContext originCtx, final Object x) {
		try {

				return Reflection.nativeSerialize(Util.demand(x));

		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:reflect:serializeBytes", t);
		}
	}

	/**
	 * Stateless, so a single factory instance is shared by all callers.
	 */
	public static final NodeFactory<NEither> factory = new Factory();

	public static final class Factory extends NodeFactory<NEither> {
		public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PserializeBytes.invoke(originCtx, children[0]);
		}
		/**
		 * Builds a -> Either String ByteArray: the one-argument function constructor is applied to
		 * the argument type, then to the result type. A new type variable is created per call, so
		 * separate results do not share it.
		 */
		public final AppTypeRep getType() {
		 VarTypeRep freshTypeVar_1588 = new VarTypeRep();
		 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_1588), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")));
	}
		public final String toString() {
			return "silver:reflect:serializeBytes";
		}
	}
}
