package silver.util.random;

import java.util.Random;

import common.Lambda;
import common.NodeFactory;
import common.Util;

import silver.core.Ppair;

/**
 * Draws an Integer from min to max, both included. The state is a Long seed, as for Random.
 */
public final class Isilver_util_random_RandomRange_Integer implements CRandomRange {
	@Override
	public NodeFactory<?> getMember_randomRangeT() {
		return new Lambda(3, (originCtx, args) -> {
			final int min = (Integer) Util.demand(args[0]);
			final int max = (Integer) Util.demand(args[1]);
			final Random generator = new Random((Long) Util.demand(args[2]));
			return new Ppair(min + generator.nextInt(max - min + 1), generator.nextLong());
		});
	}
}
