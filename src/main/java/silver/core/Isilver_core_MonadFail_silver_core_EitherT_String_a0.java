package silver.core;

import common.Lambda;
import common.NodeFactory;

/**
 * EitherT String's MonadFail: failing is a Left of the message, which ends the chain.
 */
public final class Isilver_core_MonadFail_silver_core_EitherT_String_a0 {
	private final CMonad inner;

	public Isilver_core_MonadFail_silver_core_EitherT_String_a0(final CMonad inner) {
		this.inner = inner;
	}

	public NodeFactory<?> getMember_fail() {
		return new Lambda(1, (originCtx, args) -> new PeitherT(inner.getMember_pure().invoke(originCtx, new Object[] {new Pleft(args[0])}, null)));
	}
}
