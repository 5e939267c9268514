package silver.core;

import common.NodeFactory;

/**
 * The inner monad that EitherT runs in: bind sequences an action with a function of its value,
 * pure yields a value.
 */
public interface CMonad {
	NodeFactory<?> getMember_bind();

	NodeFactory<?> getMember_pure();
}
