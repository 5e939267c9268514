/*
 * Exposes the shared bind as EitherT's Bind member, taking the action as args[0] and the function
 * as args[1].
 */
package silver.core;

import common.Lambda;
import common.NodeFactory;

/**
 * EitherT's Bind over an inner monad.
 */
public final class Isilver_core_Bind_silver_core_EitherT_a0_a1 extends Isilver_core_Apply_silver_core_EitherT_a0_a1 {
	public Isilver_core_Bind_silver_core_EitherT_a0_a1(final CMonad inner) {
		super(inner);
	}

	public NodeFactory<?> getMember_bind() {
		return new Lambda(2, (originCtx, args) -> bind(originCtx, args[0], args[1]));
	}
}
