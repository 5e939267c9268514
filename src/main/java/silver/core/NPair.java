package silver.core;

import common.Node;

/**
 * Two values, held as the annotations fst and snd.
 */
public abstract class NPair extends Node {
	protected NPair() {
		super(false);
	}
}
