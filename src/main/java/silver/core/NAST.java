package silver.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

/**
 * A value as a tree that reflection can write, read back and rebuild.
 */
public abstract class NAST extends Node {
	public static final int num_inh_attrs = 0;

	protected NAST() {
		super(false);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:AST");
	}
}
