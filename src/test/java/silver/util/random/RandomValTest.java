/*
 * Tests the RandomVal productions. Each draw decorates a node with a Long seed as randomIn and
 * reads randomValue, and randomOut gives the seed for the next draw. randomVal draws any Integer.
 * randomRangeVal draws within inclusive bounds, and its type needs both bounds to be of one type.
 */
package silver.util.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.exceptions.TraceException;

public class RandomValTest {
	@BeforeClass
	public static void init() {
		Init.init();
	}

	/**
	 * One undecorated node can be decorated again and again with different seeds, giving a
	 * separate DecoratedNode each time.
	 */
	private static DecoratedNode draw(final NRandomVal node, final long seed) {
		final Lazy[] inhs = new Lazy[NRandomVal.num_inh_attrs];
		inhs[Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal] = context -> seed;
		return node.decorate(null, inhs, (Lazy) null);
	}

	private static Object value(final DecoratedNode drawn) {
		return drawn.synthesized(Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal);
	}

	@Test
	public void randomValDrawsTheSameIntegerFromASeedAndMovesOnFromRandomOut() {
		final PrandomVal node = new PrandomVal(new Isilver_util_random_Random_Integer());
		final DecoratedNode first = draw(node, 5L);
		assertTrue(value(first) instanceof Integer);
		// Seed 5 gives the same Integer both times, because Random_Integer seeds a new
		// java.util.Random from the seed on each draw.
		assertEquals(value(first), value(draw(node, 5L)));
		// randomOut is the next Long from the same seeded generator, and drawing from it gives a
		// different value here.
		final long next = (Long) first.synthesized(Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal);
		assertNotEquals(value(first), value(draw(node, next)));
	}

	@Test
	public void randomRangeValStaysWithinItsBoundsAndReachesEachValue() {
		final PrandomRangeVal die = new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 1, 6);
		final Set<Object> seen = new TreeSet<>();
		// Seeds 0 through 99 give 100 throws of a die from 1 to 6. Each must land in range and all
		// six faces must appear, so both bounds are inclusive.
		for (long seed = 0; seed < 100; seed++) {
			final int face = (Integer) value(draw(die, seed));
			assertTrue(face + " is out of 1..6", face >= 1 && face <= 6);
			seen.add(face);
		}
		assertEquals(Set.of(1, 2, 3, 4, 5, 6), seen);
		// With min and max both 4, only 4 can be drawn, whatever the seed.
		assertEquals(4, value(draw(new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 4, 4), 9L)));
	}

	@Test
	public void randomRangeValsTypeNeedsBoundsOfOneType() {
		assertEquals("silver:util:random:RandomVal<Integer>", new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 1, 6).getType().toString());
		try {
			// An Integer min with a String max fails to type, and the TraceException names the max
			// child.
			new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 1, new StringCatter("x")).getType();
			fail("bounds of two types were accepted");
		} catch (TraceException e) {
			assertTrue(e.getMessage().contains("child 'max'"));
		}
	}
}
