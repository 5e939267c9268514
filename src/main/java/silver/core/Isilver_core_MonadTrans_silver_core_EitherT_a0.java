package silver.core;

import common.Lambda;
import common.NodeFactory;

/**
 * Lifts an inner action into EitherT: its value becomes a Right.
 */
public final class Isilver_core_MonadTrans_silver_core_EitherT_a0 {
	public NodeFactory<?> getMember_lift(final CMonad inner) {
		return new Lambda(1, (originCtx, args) -> new PeitherT(inner.getMember_bind().invoke(originCtx, new Object[] {args[0],
			new Lambda(1, (ctx, value) -> inner.getMember_pure().invoke(ctx, new Object[] {new Pright(value[0])}, null))}, null)));
	}
}
