package silver.core;

import common.Lambda;
import common.OriginContext;
import common.Util;

/**
 * Runs the first action, then the second, and keeps only the second's value.
 */
public final class PapplySecond {
	private PapplySecond() {
	}

	public static Object invoke(final OriginContext originCtx, final CApply dict, final Object first, final Object second) {
		// The first value is mapped to the identity, which ap then applies to the second value.
		final Lambda toIdentity = new Lambda(1, (ctx, value) -> new Lambda(1, (ctx2, args) -> Util.demandIndex(args, 0)));
		final Object identities = dict.getMember_map().invoke(originCtx, new Object[] {toIdentity, first}, null);
		return dict.getMember_ap().invoke(originCtx, new Object[] {identities, second}, null);
	}
}
