package silver.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

/**
 * A span of a source file, which generated equations give for their own source.
 */
public abstract class NLocation extends Node {
	protected NLocation() {
		super(false);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:Location");
	}
}
