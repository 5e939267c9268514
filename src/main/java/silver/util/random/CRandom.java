package silver.util.random;

import common.NodeFactory;

/**
 * Types whose values can be drawn at random.
 */
public interface CRandom {
	/**
	 * A function from the generator state to a pair of the drawn value and the next state.
	 */
	NodeFactory<?> getMember_randomT();
}
