package silver.core;

import common.Node;

/**
 * Where a node came from; productions accept one but the runtime keeps none.
 */
public abstract class NOriginInfo extends Node {
	protected NOriginInfo(final boolean isUnique) {
		super(isUnique);
	}
}
