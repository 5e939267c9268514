package silver.core;

import common.Node;

/**
 * A value that may be missing.
 */
public abstract class NMaybe extends Node {
	protected NMaybe() {
		super(false);
	}
}
