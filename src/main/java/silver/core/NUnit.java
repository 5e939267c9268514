package silver.core;

import common.Node;

/**
 * The type with one value, for actions that yield nothing.
 */
public abstract class NUnit extends Node {
	protected NUnit() {
		super(false);
	}
}
