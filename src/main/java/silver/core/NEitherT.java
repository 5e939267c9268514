package silver.core;

import common.Node;

/**
 * An action of an inner monad whose value is an Either; a Left ends a chain of binds.
 */
public abstract class NEitherT extends Node {
	public static final String[] occurs_syn = new String[] {"silver:core:run"};

	protected NEitherT() {
		super(false);
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return occurs_syn.length;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
}
