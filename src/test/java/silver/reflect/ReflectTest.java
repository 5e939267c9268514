/*
 * Tests turning values into AST form and back. Preflect makes a nonterminal AST holding a
 * production's name and its children, and wraps any other value in PanyAST. Preify rebuilds a
 * value of a requested type from such an AST, and gives a Left with a specific message for each
 * way this can fail. PreflectTypeName and PnativeToString are covered as well. The right and left
 * helpers check which side of an Either came back and unwrap it, and the other reflect tests
 * import them.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.StringCatter;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.PanyAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Pright;
import silver.testing.OkParser;
import silver.testing.PparseOnlyTest;
import silver.util.random.Isilver_util_random_RandomRange_Integer;
import silver.util.random.Isilver_util_random_Random_Integer;
import silver.util.random.PrandomRangeVal;
import silver.util.random.PrandomVal;

public class ReflectTest {
	@BeforeClass
	public static void init() {
		silver.testing.Init.init();
		silver.util.random.Init.init();
	}

	/**
	 * Asserts a Right and returns its payload. The failure message shows the payload, so a Left's
	 * error text appears in the report.
	 */
	static Object right(final NEither either) {
		assertTrue("expected a Right, got " + either.getChild(0), either instanceof Pright);
		return either.getChild(0);
	}

	/**
	 * Mirror of right for a Left, returning its message as a String.
	 */
	static String left(final NEither either) {
		assertTrue("expected a Left, got " + either.getChild(0), either instanceof Pleft);
		return either.getChild(0).toString();
	}

	private static TypeRep base(final String name) {
		return new BaseTypeRep(name);
	}

	@Test
	public void reflectHoldsAProductionsNameAndChildrenAndAnyOtherValueItself() {
		final OkParser parser = new OkParser();
		final PnonterminalAST ast = (PnonterminalAST) Preflect.invoke(null, new PparseOnlyTest(new StringCatter("a.txt"), parser));
		assertEquals("silver:testing:parseOnlyTest", ast.prodName);
		// The String child fn is wrapped as a PanyAST. The parser child is held by reference, as
		// assertSame shows.
		assertEquals("a.txt", ((PanyAST) ast.children[0]).value.toString());
		assertSame(parser, ((PanyAST) ast.children[1]).value);
		assertEquals(0, ast.annotationNames.length);
		// Through the factory, a plain Integer 3 is wrapped as a PanyAST holding 3.
		assertEquals(3, ((PanyAST) Preflect.factory.invoke(null, new Object[] {3}, null)).value);
	}

	@Test
	public void reifyRebuildsAReflectedParseOnlyTest() {
		final OkParser parser = new OkParser();
		final NAST ast = Preflect.invoke(null, new PparseOnlyTest(new StringCatter("a.txt"), parser));
		// Reify is asked for the nonterminal Test by its full name and rebuilds a PparseOnlyTest
		// with the same children.
		final PparseOnlyTest test = (PparseOnlyTest) right(Preify.invoke(null, base("silver:testing:Test"), ast));
		assertEquals("a.txt", test.getChild_fn().toString());
		assertSame(parser, test.getChild_parseF());
		assertEquals(42, right(Preify.getFactory(base("Integer")).invoke(null, new Object[] {new PanyAST(42)}, null)));
	}

	@Test
	public void reifyGivesALeftForEachWayAnAstCannotBeBuilt() {
		final NAST[] none = new NAST[0];
		// An AST naming a production that does not exist cannot be rebuilt.
		assertEquals("reify found an AST of unknown production no:such:prod.",
			left(Preify.invoke(null, base("Integer"), new PnonterminalAST("no:such:prod", none, new String[0], none))));
		assertEquals("reify is constructing Integer, but found String AST.", left(Preify.invoke(null, base("Integer"), new PanyAST(new StringCatter("x")))));
		final NAST test = Preflect.invoke(null, new PparseOnlyTest(new StringCatter("a.txt"), new OkParser()));
		// When a nonterminal AST meets a primitive requested type, the message names both the
		// nonterminal and the production.
		assertEquals("reify is constructing Integer, but found silver:testing:Test production silver:testing:parseOnlyTest AST.",
			left(Preify.invoke(null, base("Integer"), test)));
		// Child counts must match the production: parseOnlyTest needs 2, and this AST has 0.
		assertEquals("Production silver:testing:parseOnlyTest expected 2 child(ren), but got 0.",
			left(Preify.invoke(null, base("silver:testing:Test"), new PnonterminalAST("silver:testing:parseOnlyTest", none, new String[0], none))));
		// The fn child should be a String but holds an Integer 1. The error therefore starts with
		// the child's position counted from 1 and its name, and ends with the inner reify message.
		final NAST badChild = new PnonterminalAST("silver:testing:parseOnlyTest", new NAST[] {new PanyAST(1), new PanyAST(new OkParser())}, new String[0], none);
		final String childError = left(Preify.invoke(null, base("silver:testing:Test"), badChild));
		assertTrue(childError, childError.startsWith("While reifying child 1 of 2 (fn) of production silver:testing:parseOnlyTest"));
		assertTrue(childError, childError.endsWith("reify is constructing String, but found Integer AST."));
		// The type is RandomVal applied to a type variable. randomVal and randomRangeVal each need
		// a Random or RandomRange instance for that variable, which cannot be found at runtime, so
		// reify fails even though reflect succeeded.
		final TypeRep randomVal = new AppTypeRep(base("silver:util:random:RandomVal"), new VarTypeRep());
		assertEquals("Can't construct production silver:util:random:randomVal because context silver:util:random:Random a cannot be resolved at runtime",
			left(Preify.invoke(null, randomVal, Preflect.invoke(null, new PrandomVal(new Isilver_util_random_Random_Integer())))));
		assertEquals("Can't construct production silver:util:random:randomRangeVal because context silver:util:random:RandomRange a cannot be resolved at runtime",
			left(Preify.invoke(null, randomVal, Preflect.invoke(null, new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 1, 6)))));
	}

	@Test
	public void reflectTypeNameNamesNamedTypesOnly() {
		// A nonterminal value gives its nonterminal's full name, while Integer and String give
		// their primitive names. A parser function and a plain Object give nothing.
		assertEquals("silver:testing:Test", ((Pjust) PreflectTypeName.invoke(null, new PparseOnlyTest(new StringCatter("a.txt"), new OkParser()))).getChild(0).toString());
		assertEquals("Integer", ((Pjust) PreflectTypeName.invoke(null, 3)).getChild(0).toString());
		assertEquals("String", ((Pjust) PreflectTypeName.factory.invoke(null, new Object[] {new StringCatter("s")}, null)).getChild(0).toString());
		assertTrue(PreflectTypeName.invoke(null, new OkParser()) instanceof Pnothing);
		assertTrue(PreflectTypeName.invoke(null, new Object()) instanceof Pnothing);
	}

	@Test
	public void nativeToStringIsJavasToStringAndTracesANullValue() {
		// The result is Java's toString of the value, so 42 becomes "42".
		assertEquals("42", PnativeToString.invoke(null, 42).toString());
		try {
			// A null argument makes the function throw a TraceException whose message names
			// silver:reflect:nativeToString.
			PnativeToString.factory.invoke(null, new Object[] {null}, null);
			fail("a null value was turned into a string");
		} catch (TraceException e) {
			assertEquals("Error while evaluating function silver:reflect:nativeToString", e.getMessage());
		}
	}
}
