/*
 * Runs the library end to end on the text given as the first program argument. It builds a
 * parse-only test around a hand-written balanced-parentheses checker, decorates it with an IO
 * token and prints the test's pass and msg attributes. It then round-trips values through
 * reflect/reify and byte serialization, and reads an attribute by name. Finally it draws three
 * numbers, feeding each draw's output seed into the next.
 */
import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.NEither;
import silver.core.NParseResult;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.reflect.PdeserializeBytes;
import silver.reflect.PgetSynthesized;
import silver.reflect.Preflect;
import silver.reflect.Preify;
import silver.reflect.PserializeBytes;
import silver.testing.PparseOnlyTest;
import silver.util.random.Isilver_util_random_RandomRange_Integer;
import silver.util.random.PrandomRangeVal;

/**
 * Uses the library as a program would: java -cp target/classes examples/Example.java FILE
 */
public class Example {
	/**
	 * Accepts text whose parentheses balance.
	 */
	static final class Parentheses extends NodeFactory<NParseResult> {
		/**
		 * Returns at the first ")" that has no open match; otherwise the leftover depth decides.
		 * For example ")(" fails at once with "unmatched )", and "(()" ends at depth 1 with "1
		 * unclosed (".
		 */
		@Override
		public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
			int depth = 0;
			for (final char c : Util.demand(args[0]).toString().toCharArray()) {
				depth += c == '(' ? 1 : c == ')' ? -1 : 0;
				if (depth < 0) {
					return new PparseFailed(new StringCatter("unmatched )"));
				}
			}
			return depth == 0 ? new PparseSucceeded(new StringCatter("balanced")) : new PparseFailed(new StringCatter(depth + " unclosed ("));
		}

		@Override
		public TypeRep getType() {
			// Built as a two-parameter function applied to String, String and then the result, so
			// AppTypeRep prints it as "(silver:core:ParseResult<a> ::= String String)".
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new VarTypeRep()));
		}
	}

	public static void main(final String[] args) {
		// Both grammars' init must run before their attribute indices and productions are used
		// below.
		silver.testing.Init.init();
		silver.util.random.Init.init();

		final PparseOnlyTest test = new PparseOnlyTest(new StringCatter(args[0]), new Parentheses());
		// The IO token is the single inherited value the test is decorated with.
		final Lazy[] ioIn = new Lazy[] {context -> IOToken.singleton};
		// The Lazy cast selects the three-argument decorate overload.
		final DecoratedNode ran = test.decorate(null, ioIn, (Lazy) null);
		System.out.println("pass: " + ran.synthesized(silver.testing.Init.silver_testing_pass__ON__silver_testing_Test));
		System.out.println("msg: " + ran.synthesized(silver.testing.Init.silver_testing_msg__ON__silver_testing_Test).toString().trim());

		// Reflects the test node into an AST and reifies it back as a silver:testing:Test.
		final NEither reified = Preify.invoke(null, new BaseTypeRep("silver:testing:Test"), Preflect.invoke(null, test));
		System.out.println("reify of reflect: " + reified.getName() + " " + ((common.Node) reified.getChild(0)).getName());

		// Child 0 of the returned Either is taken as the byte array.
		final byte[] bytes = (byte[]) PserializeBytes.invoke(null, new StringCatter("hello")).getChild(0);
		System.out.println("deserialized: " + PdeserializeBytes.invoke(null, new BaseTypeRep("String"), bytes).getChild(0));

		// Reads parseSuccess by its full name from a parseSucceeded node, asking for a Boolean
		// result.
		final NEither success = PgetSynthesized.invoke(null, new BaseTypeRep("Boolean"), new PparseSucceeded(new StringCatter("tree")), new StringCatter("silver:core:parseSuccess"));
		System.out.println("silver:core:parseSuccess: " + success.getChild(0));

		long seed = 2026L;
		final StringBuilder draws = new StringBuilder("three draws in 1..6:");
		for (int i = 0; i < 3; i++) {
			// The lambda needs an effectively final copy of the seed.
			final long state = seed;
			final Lazy[] randomIn = new Lazy[] {context -> state};
			final DecoratedNode drawn = new PrandomRangeVal(new Isilver_util_random_RandomRange_Integer(), 1, 6).decorate(null, randomIn, (Lazy) null);
			draws.append(" ").append(drawn.synthesized(silver.util.random.Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal));
			// Feeding randomOut back as the next seed makes each of the three draws follow from
			// the previous one.
			seed = (Long) drawn.synthesized(silver.util.random.Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal);
		}
		System.out.println(draws);
	}
}
