package silver.core;

import common.Lambda;
import common.NodeFactory;

/**
 * EitherT's Applicative over an inner monad: pure is a Right.
 */
public final class Isilver_core_Applicative_silver_core_EitherT_a0_a1 extends Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApplicative {
	public Isilver_core_Applicative_silver_core_EitherT_a0_a1(final CMonad inner) {
		super(inner);
	}

	@Override
	public NodeFactory<?> getMember_pure() {
		return new Lambda(1, (originCtx, args) -> pure(originCtx, args[0]));
	}
}
