/*
 * Implements EitherT's Apply for any inner CMonad. map and ap are both built from one bind and one
 * pure. bind runs the inner monad's bind on the action's run value and stops at a Left by
 * re-wrapping it with the inner pure. The Bind and Applicative subclasses reuse these two methods.
 */
package silver.core;

import common.Lambda;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * EitherT's Apply over an inner monad; also the home of EitherT's bind and pure, which its Bind
 * and Applicative instances share.
 */
public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply {
	/**
	 * Supplies the bind and pure through which every EitherT action here is run.
	 */
	protected final CMonad inner;

	public Isilver_core_Apply_silver_core_EitherT_a0_a1(final CMonad inner) {
		this.inner = inner;
	}

	@Override
	public NodeFactory<?> getMember_map() {
		// args[0] is the function and args[1] the action. The function is applied to the action's
		// Right value, and the result is wrapped back with pure.
		return new Lambda(2, (originCtx, args) -> bind(originCtx, args[1], new Lambda(1, (ctx, value) -> pure(ctx, apply(ctx, args[0], value[0])))));
	}

	@Override
	public NodeFactory<?> getMember_ap() {
		// The function action runs first and the value action second. A Left from either one ends
		// the chain before the function is applied.
		return new Lambda(2, (originCtx, args) -> bind(originCtx, args[0], new Lambda(1, (ctx, function) ->
			bind(ctx, args[1], new Lambda(1, (ctx2, value) -> pure(ctx2, apply(ctx2, function[0], value[0])))))));
	}

	/**
	 * A Left ends the chain: the function runs only on a Right's value.
	 */
	NEitherT bind(final OriginContext originCtx, final Object action, final Object function) {
		// The action may still be a Thunk, so it is forced before its run attribute is read.
		final Object run = ((NEitherT) Util.demand(action)).synthesized(Init.silver_core_run__ON__silver_core_EitherT);
		return new PeitherT(inner.getMember_bind().invoke(originCtx, new Object[] {run, new Lambda(1, (ctx, result) -> {
			final NEither either = (NEither) Util.demand(result[0]);
			if (either instanceof Pleft) {
				// The same Left is returned through the inner pure, so the function is never
				// called.
				return inner.getMember_pure().invoke(ctx, new Object[] {either}, null);
			}
			// The function's result must be an EitherT; its run is the inner action that this
			// bind's result continues with.
			return ((NEitherT) apply(ctx, function, either.getChild(0))).synthesized(Init.silver_core_run__ON__silver_core_EitherT);
		})}, null));
	}

	NEitherT pure(final OriginContext originCtx, final Object value) {
		return new PeitherT(inner.getMember_pure().invoke(originCtx, new Object[] {new Pright(value)}, null));
	}

	private static Object apply(final OriginContext originCtx, final Object function, final Object argument) {
		// The function may arrive delayed, so it is forced and then called with one argument and
		// no annotations.
		return ((NodeFactory<?>) Util.demand(function)).invoke(originCtx, new Object[] {argument}, null);
	}
}
