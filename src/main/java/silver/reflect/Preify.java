/*
 * Wraps the reify function as a node whose single child, x, is an AST, and whose instance also
 * carries the TypeRep that reification should target. The static invoke demands x, casts it to
 * NAST, and passes it to Reflection.reifyChecked together with that TypeRep and the origin
 * context's rules, returning the resulting Either. There is no single shared factory, unlike the
 * other function nodes in this package. Instead getFactory builds a Factory per TypeRep, and that
 * Factory supplies its stored TypeRep to every invoke it makes.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;

public final class Preify extends FunctionNode {
	public static final int i_x = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_reify;
	public static final String[] occurs_local = new String[num_local_attrs];
	public final static  Lazy[][] childInheritedAttributes = 
		new  Lazy[1][];
	static {
		// Because the child is decorable, row 0 gets one slot for each inherited attribute of the
		// AST nonterminal, all starting as null.
		childInheritedAttributes[0] = new Lazy[NAST.num_inh_attrs];
	}

	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_x;
	public final NAST getChild_x() { 
		// The cast happens before the write-back, so a non-AST child throws ClassCastException
		// here and child_x keeps its earlier, undemanded value.
		NAST result = (NAST) Util.demand(child_x);
		child_x = result;
		return result;
	}

	/**
	 * Target type for reification, fixed at construction; the Factory passes the same kind of
	 * value to invoke.
	 */
	public final TypeRep typeRep_a0;

	public Preify(final TypeRep typeRep, final Object x) {
		super();
		this.child_x = x;
		this.typeRep_a0 = typeRep;
	}

	/**
	 * x is an AST, so it is the one decorable child; every other index answers false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_x: return true;
			default: return false;
		}
	}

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
	 * With only a default case, no index has a decoration site.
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
		return "silver:reflect:reify";
	}

	/**
	 * With a null origin context, null is passed in place of the rule list. A child that is not an
	 * AST fails the cast, and that ClassCastException, like any other Throwable here, comes back
	 * wrapped in a TraceException naming reify.
	 */
	public static NEither invoke(final OriginContext originCtx, final TypeRep typeRep, final Object x) {
		try {

				return Reflection.reifyChecked(originCtx != null ? originCtx.rulesAsSilverList() : null, typeRep, (NAST)Util.demand(x));

		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:reflect:reify", t);
		}
	}

	/**
	 * Each call makes a new Factory, so factories for different target types stay independent of
	 * each other.
	 */
	public static final NodeFactory<NEither> getFactory(final TypeRep typeRep) {
		return new Factory(typeRep);
	}

	public static final class Factory extends NodeFactory<NEither> {
		public final TypeRep typeRep_a0;
		/**
		 * The TypeRep is captured once here and reused for every invocation through this factory.
		 */
		public Factory(final TypeRep typeRep) {
			super();
			this.typeRep_a0 = typeRep;
		}
		public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Preify.invoke(originCtx, typeRep_a0, children[0]);
		}
		/**
		 * Builds AST -> Either String b, where b is a new type variable on each call; the stored
		 * TypeRep plays no part in this type.
		 */
		public final AppTypeRep getType() {
		 VarTypeRep freshTypeVar_1093 = new VarTypeRep();
		 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:AST")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), freshTypeVar_1093));
	}
		public final String toString() {
			return "silver:reflect:reify";
		}
	}
}
