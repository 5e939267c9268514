/*
 * Tests NTest.DecorationSiteWrapper around an already decorated node. Decorating the wrapper
 * returns that same decorated node and gives it the inherited attributes it lacked. The node's
 * name, type, children and prodleton can be read through the wrapper. Reading a synthesized
 * attribute from the wrapper itself is an internal error.
 */
package silver.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

public class NTestTest {
	@BeforeClass
	public static void init() {
		Init.init();
	}

	@Test
	public void aDecorationSiteWrapperDecoratesItsNodeWithTheInheritedAttributesItLacked() {
		final PparseOnlyTest node = new PparseOnlyTest(new StringCatter("no/such/file"), new OkParser());
		// All inherited slots are null here, so reading pass fails for want of ioIn.
		final DecoratedNode decorated = node.decorate(null, new Lazy[NTest.num_inh_attrs], (Lazy) null);
		try {
			decorated.synthesized(Init.silver_testing_pass__ON__silver_testing_Test);
			fail("pass was read without ioIn");
		} catch (SilverError e) {
			assertEquals("Inherited attribute silver:testing:ioIn was not given to production silver:testing:parseOnlyTest", e.getMessage());
		}

		final NTest.DecorationSiteWrapper wrapper = new NTest.DecorationSiteWrapper(decorated);
		// After this the wrapped node has ioIn and can compute pass and msg. The file does not
		// exist, so pass is false and msg says it was not found.
		assertSame(decorated, wrapper.decorate(null, OkParser.ioIn(), (Lazy) null));
		assertEquals(false, decorated.synthesized(Init.silver_testing_pass__ON__silver_testing_Test));
		assertEquals("File \"no/such/file\" not found.\n", decorated.synthesized(Init.silver_testing_msg__ON__silver_testing_Test).toString());

		assertEquals(node.getName(), wrapper.getName());
		assertEquals(node.getType().toString(), wrapper.getType().toString());
		// parseOnlyTest has two children, fn and parseF.
		assertEquals(2, wrapper.getNumberOfChildren());
		assertSame(node.getChild(PparseOnlyTest.i_parseF), wrapper.getChild(PparseOnlyTest.i_parseF));
		assertSame(PparseOnlyTest.prodleton, wrapper.getProdleton());
		try {
			wrapper.getSynthesized(Init.silver_testing_pass__ON__silver_testing_Test);
			fail("the wrapper was decorated directly");
		} catch (SilverInternalError e) {
			assertEquals("Decoration site wrapper node should never be directly decorated!", e.getMessage());
		}
	}
}
