package silver.core;

import common.OriginContext;
import common.Util;

/**
 * The action only when the condition is false; otherwise an action that yields unit.
 */
public final class Punless {
	private Punless() {
	}

	public static Object invoke(final OriginContext originCtx, final CApplicative dict, final Object cond, final Object action) {
		return (Boolean) Util.demand(cond) ? dict.getMember_pure().invoke(originCtx, new Object[] {new Punit()}, null) : Util.demand(action);
	}
}
