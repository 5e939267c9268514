/*
 * Deserializes a byte array into a value of a requested type, packaged as a function node with one
 * child. The static invoke demands the argument and hands it, with the type representation, to
 * Reflection.nativeDeserialize, returning its NEither unchanged; any failure is rethrown as a
 * TraceException naming the function. Factory binds the type representation once and routes
 * children[0] into invoke. The per-local tables are static, shared by every instance and sized by
 * the count taken from Init.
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

import silver.core.NEither;

public final class PdeserializeBytes extends FunctionNode {

	/**
	 * Position of the byte-array argument; the child switches use it and Factory.invoke reads the
	 * matching children[0].
	 */
	public static final int i_x = 0;

	public static final int num_local_attrs = silver.reflect.Init.count_local__ON__silver_reflect_deserializeBytes;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds the argument exactly as passed to the constructor until getChild_x replaces it with
	 * the demanded array.
	 */
	private Object child_x;

	public final byte[] getChild_x() {
		// Throws ClassCastException if the demanded value is not a byte array.
		final byte[] tmp = (byte[]) (Util.demand(child_x));
		// Writing the demanded array back means later calls demand the stored array rather than
		// the original argument, and getChildLazy then returns it too.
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
		// Returns the field undemanded, so before getChild_x runs this is the constructor argument
		// as given.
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
		// Indexes a static table shared by all instances; an index outside 0 to num_local_attrs-1
		// throws ArrayIndexOutOfBoundsException.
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

	public PdeserializeBytes(final TypeRep typeRep, final Object c_x) {
		super();
		this.child_x = c_x;
		this.typeRep_a0 = typeRep;
	}
	
	public final TypeRep typeRep_a0;
	
	@Override
	public String getName() {
		return "silver:reflect:deserializeBytes";
	}

	public static NEither 
		invoke(OriginContext originCtx, TypeRep typeRep, Object c_x) {

		try {	
			// A demanded value that is not a byte array throws ClassCastException here, which the
			// catch below wraps like any other failure.
			return Reflection.nativeDeserialize(typeRep, (byte[])Util.demand(c_x));

		} catch (Throwable __t) {
			// Every Throwable, errors included, is wrapped with this function's name and keeps the
			// original as its cause.
			throw new TraceException("Error while evaluating function silver:reflect:deserializeBytes", __t);
		}
	}
	
	public static final NodeFactory<NEither> getFactory(final TypeRep typeRep) {
		// Each call builds a new Factory bound to the given type representation.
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
		
			// Annotations are ignored; only the first child is passed, along with the type this
			// factory was built for.
			return PdeserializeBytes.invoke(originCtx, typeRep_a0, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep typeVar = new VarTypeRep();
			// Reads as ByteArray to Either String a, with a the fresh variable made on each call,
			// so separate getType results share no variable.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), typeVar));
		}

		@Override
		public final String toString() {
			return "silver:reflect:deserializeBytes";
		}
	}
	
}
