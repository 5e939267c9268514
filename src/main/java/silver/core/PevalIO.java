package silver.core;

import common.Lazy;
import common.OriginContext;
import common.Util;

/**
 * Runs an IO action after the given token, giving its value and the token that follows.
 */
public final class PevalIO {
	private PevalIO() {
	}

	public static NIOVal invoke(final OriginContext originCtx, final Object action, final Object token) {
		return (NIOVal) ((NIO) Util.demand(action)).decorate(null, new Lazy[] {context -> Util.demand(token)}, (Lazy) null).synthesized(Init.silver_core_ioOut__ON__silver_core_IO);
	}
}
