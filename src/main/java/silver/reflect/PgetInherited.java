/*
 * Looks up a named inherited attribute on a decorated node, packaged as a function node with two
 * children. invoke demands the node and the attribute name, turns the StringCatter name into a
 * String and passes both, with the type representation, to Reflection.getInherited, returning its
 * NEither unchanged. Any failure is rethrown as a TraceException naming the function. Factory
 * binds the type representation and forwards children[0] and children[1] in that order, and
 * getType describes Decorated a to String to Either String b. Per-local tables are static and
 * shared across all instances.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;

public final class PgetInherited extends FunctionNode {

	/**
	 * The decorated node is child 0 and the attribute name child 1; Factory.invoke and both child
	 * switches depend on this order.
	 */
	public static final int i_x = 0;
	public static final int i_attr = 1;

	public static final int num_local_attrs = silver.reflect.Init.count_local__ON__silver_reflect_getInherited;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	/**
	 * Like child_x, holds the raw argument until getChild_attr stores its demanded value here.
	 */
	private Object child_attr;

	public final DecoratedNode getChild_x() {
		// Throws ClassCastException unless the demanded value is a DecoratedNode.
		final DecoratedNode tmp = (DecoratedNode) (Util.demand(child_x));
		// Storing the demanded node means repeated getChild calls return the same object without
		// demanding the original argument again.
		child_x = tmp;
		return tmp;
	}
	public final StringCatter getChild_attr() {
		final StringCatter tmp = (StringCatter) (Util.demand(child_attr));
		child_attr = tmp;
		return tmp;
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		case i_x : return false;
		case i_attr : return false;
		default: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_x : return getChild_x();
		case i_attr : return getChild_attr();
		// Any index other than 0 or 1 yields null rather than an exception.
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_x : return child_x;
		// Returns the stored field undemanded; it is still the constructor argument until
		// getChild_attr replaces it.
		case i_attr : return child_attr;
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
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		// Only indices 0 and 1 are valid; larger ones throw ArrayIndexOutOfBoundsException from
		// the shared static table.
		return childInheritedAttributes[childIndex];
	}

	@Override
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	@Override
	public Lazy getLocal(final int index) {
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

	public PgetInherited(final TypeRep typeRep, final Object c_x, final Object c_attr) {
		super();
		this.child_x = c_x;
		this.child_attr = c_attr;
		this.typeRep_a0 = typeRep;
	}
	
	public final TypeRep typeRep_a0;
	
	@Override
	public String getName() {
		return "silver:reflect:getInherited";
	}

	public static NEither 
		invoke(OriginContext originCtx, TypeRep typeRep, Object c_x, Object c_attr) {

		try {
			// Java evaluates these arguments left to right, so the node is demanded before the
			// name; a name that is not a StringCatter throws ClassCastException, caught and
			// wrapped below.
			return Reflection.getInherited(typeRep, (DecoratedNode)Util.demand(c_x), ((StringCatter)Util.demand(c_attr)).toString());

		} catch (Throwable __t) {
			// Wraps every Throwable with the function name while keeping the cause.
			throw new TraceException("Error while evaluating function silver:reflect:getInherited", __t);
		}
	}
	
	public static final NodeFactory<NEither> getFactory(final TypeRep typeRep) {
		return new Factory(typeRep);
	}

	public static final class Factory extends NodeFactory<NEither> {
		public final TypeRep typeRep_a0;
		
		public Factory(final TypeRep typeRep) {
			super();
			this.typeRep_a0 = typeRep;
		}
		
		@Override
		public final NEither invoke(
			final OriginContext originCtx,
			final Object[] children,
			final Object[] annotations) {
		
			// Annotations are not read; the first child must be the node and the second the name.
			return PgetInherited.invoke(originCtx, typeRep_a0, children[0], children[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep decoratedTypeVar = new VarTypeRep();
			final VarTypeRep attrType = new VarTypeRep();
			final VarTypeRep resultTypeVar = new VarTypeRep();
			// One application per argument: Decorated of a fresh variable, then String, yielding
			// Either of String and another fresh variable.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new DecoratedTypeRep(decoratedTypeVar)), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), resultTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:reflect:getInherited";
		}
	}
	
}
