package silver.core;

import common.NodeFactory;

/**
 * Actions whose values can be combined: map applies a function to an action's value, ap applies
 * the function one action yields to the value of another.
 */
public interface CApply {
	NodeFactory<?> getMember_map();

	NodeFactory<?> getMember_ap();
}
