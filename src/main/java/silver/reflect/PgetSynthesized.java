/*
 * Looks up a named synthesized attribute on a value, packaged as a function node with two
 * children. Unlike the inherited lookup, the first argument is demanded but never cast, so any
 * value reaches Reflection.getSynthesized together with the type representation and the attribute
 * name converted from StringCatter to String. The NEither result is passed through, and any
 * Throwable is rethrown as a TraceException naming the function. Factory binds the type
 * representation and feeds children[0] then children[1] into invoke; getType gives a to String to
 * Either String b.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;

public final class PgetSynthesized extends FunctionNode {

	/**
	 * The inspected value is child 0 and the attribute name child 1, the order Factory.invoke
	 * reads them in.
	 */
	public static final int i_x = 0;
	public static final int i_attr = 1;

	public static final int num_local_attrs = silver.reflect.Init.count_local__ON__silver_reflect_getSynthesized;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	private Object child_attr;

	public final Object getChild_x() {
		// No cast here, so whatever the demanded value is gets stored and returned.
		final Object tmp = Util.demand(child_x);
		// Writing the demanded value back makes later calls and getChildLazy see it instead of the
		// original argument.
		child_x = tmp;
		return tmp;
	}
	public final StringCatter getChild_attr() {
		// Throws ClassCastException unless the demanded name is a StringCatter.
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
		// Indices other than 0 and 1 give null.
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_x : return child_x;
		// Undemanded access: the constructor argument until getChild_x has run, the demanded value
		// afterwards.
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
		return childInheritedAttributes[childIndex];
	}

	@Override
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		// Indexes the static table shared by all instances; out-of-range indices throw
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

	public PgetSynthesized(final TypeRep typeRep, final Object c_x, final Object c_attr) {
		super();
		this.child_x = c_x;
		this.child_attr = c_attr;
		this.typeRep_a0 = typeRep;
	}
	
	public final TypeRep typeRep_a0;
	
	@Override
	public String getName() {
		return "silver:reflect:getSynthesized";
	}

	public static NEither 
		invoke(OriginContext originCtx, TypeRep typeRep, Object c_x, Object c_attr) {

		try {
			// The value is demanded before the name because Java evaluates arguments left to
			// right; only the name is cast, so a wrong name type fails here and is wrapped below.
			return Reflection.getSynthesized(typeRep, Util.demand(c_x), ((StringCatter)Util.demand(c_attr)).toString());

		} catch (Throwable __t) {
			// Every Throwable is wrapped with the function name, keeping the cause.
			throw new TraceException("Error while evaluating function silver:reflect:getSynthesized", __t);
		}
	}
	
	public static final NodeFactory<NEither> getFactory(final TypeRep typeRep) {
		// A new Factory is built per call, each bound to its own type representation.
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
		
			// Annotations are ignored; children must hold the value first and the name second.
			return PgetSynthesized.invoke(originCtx, typeRep_a0, children[0], children[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep argTypeVar = new VarTypeRep();
			final VarTypeRep resultTypeVar = new VarTypeRep();
			// Both variables are fresh per call: argTypeVar for the inspected value and
			// resultTypeVar for the Right side of the Either.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), argTypeVar), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), resultTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:reflect:getSynthesized";
		}
	}
	
}
