package silver.core;

import common.Node;

/**
 * The value of an IO action with the IO token that follows it.
 */
public abstract class NIOVal extends Node {
	public static final String[] occurs_syn = new String[] {"silver:core:io", "silver:core:iovalue"};

	protected NIOVal() {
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
