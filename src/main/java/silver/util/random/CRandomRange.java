package silver.util.random;

import common.NodeFactory;

/**
 * Types whose values can be drawn at random between two bounds.
 */
public interface CRandomRange {
	/**
	 * A function from min, max and the generator state to a pair of the drawn value, within both
	 * bounds, and the next state.
	 */
	NodeFactory<?> getMember_randomRangeT();
}
