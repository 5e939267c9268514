package silver.core;

import common.Node;

/**
 * What a parser gives: the tree, or the errors that stopped it.
 */
public abstract class NParseResult extends Node {
	public static final String[] occurs_syn = new String[] {"silver:core:parseSuccess", "silver:core:parseErrors"};

	protected NParseResult() {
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
