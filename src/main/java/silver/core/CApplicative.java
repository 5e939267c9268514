package silver.core;

import common.NodeFactory;

/**
 * Apply with pure, the action that only yields a value.
 */
public interface CApplicative extends CApply {
	NodeFactory<?> getMember_pure();
}
