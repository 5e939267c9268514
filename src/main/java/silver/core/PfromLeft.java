package silver.core;

import common.OriginContext;
import common.Util;

/**
 * The value of a Left, or the default for a Right.
 */
public final class PfromLeft {
	private PfromLeft() {
	}

	public static Object invoke(final OriginContext originCtx, final Object either, final Object dflt) {
		final NEither value = (NEither) Util.demand(either);
		return value instanceof Pleft ? value.getChild(0) : Util.demand(dflt);
	}
}
