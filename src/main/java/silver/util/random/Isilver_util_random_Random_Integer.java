package silver.util.random;

import java.util.Random;

import common.Lambda;
import common.NodeFactory;
import common.Util;

import silver.core.Ppair;

/**
 * Draws any Integer. The state is a Long seed, so the same seed always draws the same value.
 */
public final class Isilver_util_random_Random_Integer implements CRandom {
	@Override
	public NodeFactory<?> getMember_randomT() {
		return new Lambda(1, (originCtx, args) -> {
			final Random generator = new Random((Long) Util.demand(args[0]));
			return new Ppair(generator.nextInt(), generator.nextLong());
		});
	}
}
