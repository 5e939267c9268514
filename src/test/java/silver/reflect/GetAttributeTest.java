/*
 * Tests reading attributes by their full name through PgetSynthesized and PgetInherited. Each
 * returns an Either: Right holding the value when the attribute is there and fits the requested
 * type, and Left with a message otherwise. Nodes from the testing and random grammars are used, so
 * @BeforeClass runs both Init classes before any node is built. Both the direct invoke and the
 * factory form, with the node and name in an argument array, are exercised.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static silver.reflect.ReflectTest.left;
import static silver.reflect.ReflectTest.right;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.StringCatter;
import common.VarTypeRep;

import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.testing.OkParser;
import silver.testing.PparseOnlyTest;
import silver.util.random.Init;
import silver.util.random.Isilver_util_random_Random_Integer;
import silver.util.random.NRandomVal;
import silver.util.random.PrandomVal;

public class GetAttributeTest {
	@BeforeClass
	public static void init() {
		silver.testing.Init.init();
		Init.init();
	}

	@Test
	public void getSynthesizedReadsAnAttributeByItsFullName() {
		final PparseFailed failed = new PparseFailed(new StringCatter("x"));
		// A PparseFailed reports false for parseSuccess, and parseErrors holds the text it was
		// built with.
		assertEquals(false, right(PgetSynthesized.invoke(null, new BaseTypeRep("Boolean"), failed, new StringCatter("silver:core:parseSuccess"))));
		assertEquals("x", right(PgetSynthesized.invoke(null, new BaseTypeRep("String"), failed, new StringCatter("silver:core:parseErrors"))).toString());
		// Through the factory the node and the name go in the argument array and annotations are
		// null, so a PparseSucceeded gives true.
		assertEquals(true, right(PgetSynthesized.getFactory(new BaseTypeRep("Boolean")).invoke(null, new Object[] {new PparseSucceeded(1), new StringCatter("silver:core:parseSuccess")}, null)));
	}

	@Test
	public void getInheritedReadsWhatTheNodeWasGiven() {
		// The inherited array is sized by RandomVal's inherited count and indexed by Init's key
		// for randomIn. Every other slot stays null.
		final Lazy[] seed = new Lazy[NRandomVal.num_inh_attrs];
		seed[Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal] = context -> 7L;
		final DecoratedNode random = new PrandomVal(new Isilver_util_random_Random_Integer()).decorate(null, seed, (Lazy) null);
		// A VarTypeRep as the requested type accepts any value, so the Long 7 given as randomIn
		// comes back unchanged.
		assertEquals(7L, right(PgetInherited.invoke(null, new VarTypeRep(), random, new StringCatter("silver:util:random:randomIn"))));
		// OkParser.ioIn supplies the IO token as ioIn, and reading it back returns that same
		// singleton.
		final DecoratedNode test = new PparseOnlyTest(new StringCatter("a.txt"), new OkParser()).decorate(null, OkParser.ioIn(), (Lazy) null);
		assertSame(IOToken.singleton, right(PgetInherited.getFactory(new VarTypeRep()).invoke(null, new Object[] {test, new StringCatter("silver:testing:ioIn")}, null)));
	}

	@Test
	public void anAttributeThatIsMissingOrOfAnotherTypeIsALeft() {
		final PparseFailed failed = new PparseFailed(new StringCatter("x"));
		// An unknown attribute name gives a Left whose message includes the name.
		final String missing = left(PgetSynthesized.invoke(null, new VarTypeRep(), failed, new StringCatter("silver:core:nope")));
		assertTrue(missing, missing.contains("silver:core:nope"));
		assertEquals("Expected a value of type String, but found Boolean.",
			left(PgetSynthesized.invoke(null, new BaseTypeRep("String"), failed, new StringCatter("silver:core:parseSuccess"))));
		// A plain Integer is not a node, so asking it for an attribute still gives a Left, which
		// left() asserts.
		left(PgetSynthesized.invoke(null, new VarTypeRep(), 3, new StringCatter("silver:core:parseSuccess")));

		// Decorated with a null inherited array, so no inherited attribute has been given.
		final DecoratedNode ungiven = new PparseOnlyTest(new StringCatter("a.txt"), new OkParser()).decorate(null, null, (Lazy) null);
		// randomIn does not occur on Test at all, so its error only names the attribute. ioIn
		// below occurs but was not given, which gets its own message.
		final String notOccurring = left(PgetInherited.invoke(null, new VarTypeRep(), ungiven, new StringCatter("silver:util:random:randomIn")));
		assertTrue(notOccurring, notOccurring.contains("silver:util:random:randomIn"));
		assertEquals("Inherited attribute silver:testing:ioIn was not given to production silver:testing:parseOnlyTest",
			left(PgetInherited.invoke(null, new VarTypeRep(), ungiven, new StringCatter("silver:testing:ioIn"))));
	}
}
