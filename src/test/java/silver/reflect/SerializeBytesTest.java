/*
 * Tests PserializeBytes and PdeserializeBytes. A value is written to a byte array and read back at
 * a requested type, and each failure comes back as a Left. Reading back reports type mismatches
 * and unbuildable productions with the same messages reify gives in ReflectTest.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static silver.reflect.ReflectTest.left;
import static silver.reflect.ReflectTest.right;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.StringCatter;
import common.VarTypeRep;

import silver.testing.OkParser;
import silver.testing.PparseOnlyTest;
import silver.util.random.Isilver_util_random_Random_Integer;
import silver.util.random.PrandomVal;

public class SerializeBytesTest {
	@BeforeClass
	public static void init() {
		silver.testing.Init.init();
		silver.util.random.Init.init();
	}

	@Test
	public void valuesRoundTripThroughTheirBytes() {
		// A String and an Integer each survive the round trip, once through invoke and once
		// through the factories.
		final byte[] hello = (byte[]) right(PserializeBytes.invoke(null, new StringCatter("hello")));
		assertEquals("hello", right(PdeserializeBytes.invoke(null, new BaseTypeRep("String"), hello)).toString());
		final byte[] answer = (byte[]) right(PserializeBytes.factory.invoke(null, new Object[] {42}, null));
		assertEquals(42, right(PdeserializeBytes.getFactory(new BaseTypeRep("Integer")).invoke(null, new Object[] {answer}, null)));
	}

	@Test
	public void whatCannotBeWrittenOrRebuiltIsALeft() {
		// A StringCatter alone serializes, so here it is the parser child that cannot be written,
		// and the Left carries NotSerializableException.
		final String function = left(PserializeBytes.invoke(null, new PparseOnlyTest(new StringCatter("a.txt"), new OkParser())));
		assertTrue(function, function.contains("NotSerializableException"));
		final byte[] answer = (byte[]) right(PserializeBytes.invoke(null, 42));
		// The bytes of 42 read back as a String fail with reify's type mismatch.
		assertEquals("reify is constructing String, but found Integer AST.", left(PdeserializeBytes.invoke(null, new BaseTypeRep("String"), answer)));
		// Three arbitrary bytes do not form a serialized AST.
		final String garbage = left(PdeserializeBytes.invoke(null, new BaseTypeRep("String"), new byte[] {1, 2, 3}));
		assertTrue(garbage, garbage.startsWith("Cannot deserialize an AST"));
		// Writing a randomVal succeeds. Reading it back at RandomVal of a variable fails because
		// the Random instance for that variable cannot be resolved.
		final byte[] randomVal = (byte[]) right(PserializeBytes.invoke(null, new PrandomVal(new Isilver_util_random_Random_Integer())));
		final String unbuildable = left(PdeserializeBytes.invoke(null, new AppTypeRep(new BaseTypeRep("silver:util:random:RandomVal"), new VarTypeRep()), randomVal));
		assertTrue(unbuildable, unbuildable.startsWith("Can't construct production silver:util:random:randomVal "));
	}
}
