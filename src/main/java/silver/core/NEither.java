package silver.core;

import common.Node;

/**
 * A value of one of two types: Left, by custom a failure, or Right.
 */
public abstract class NEither extends Node {
	public static final String[] occurs_syn = new String[] {"silver:core:isLeft", "silver:core:isRight"};

	protected NEither() {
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
