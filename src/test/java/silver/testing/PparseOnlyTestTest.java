/*
 * Tests parseOnlyTest end to end on real files in a JUnit temporary folder. The file is read and
 * passed to the parser, pass and msg report the outcome, and ioOut hands the IO token back. A
 * missing file fails before the parser runs, which the parser's run counter shows. getType accepts
 * only a parseF of parser-function type.
 */
package silver.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.StringCatter;
import common.exceptions.TraceException;

import silver.reflect.PnativeToString;

public class PparseOnlyTestTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void init() {
		Init.init();
	}

	/**
	 * Only ioIn is given, and that is enough to read pass, msg and ioOut.
	 */
	private DecoratedNode run(final String path, final OkParser parser) {
		return new PparseOnlyTest(new StringCatter(path), parser).decorate(null, OkParser.ioIn(), (Lazy) null);
	}

	private String write(final String text) throws Exception {
		// TemporaryFolder deletes the file after each test, so each test's files stay separate.
		final File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void aFileTheParserAcceptsPassesAfterOneReadAndParse() throws Exception {
		final OkParser parser = new OkParser();
		final DecoratedNode test = run(write("ok"), parser);
		assertEquals(true, test.synthesized(Init.silver_testing_pass__ON__silver_testing_Test));
		assertEquals("", test.synthesized(Init.silver_testing_msg__ON__silver_testing_Test).toString());
		assertSame(IOToken.singleton, test.synthesized(Init.silver_testing_ioOut__ON__silver_testing_Test));
		// Reading three attributes ran the parser once, so the parse is done one time and shared,
		// not redone per attribute.
		assertEquals(1, parser.runs);
	}

	@Test
	public void aMissingFileOrAParseErrorFailsWithItsMessage() throws Exception {
		final String missing = new File(folder.getRoot(), "missing.txt").getPath();
		final OkParser parser = new OkParser();
		final DecoratedNode absent = run(missing, parser);
		assertEquals(false, absent.synthesized(Init.silver_testing_pass__ON__silver_testing_Test));
		assertEquals("File \"" + missing + "\" not found.\n", absent.synthesized(Init.silver_testing_msg__ON__silver_testing_Test).toString());
		// Zero runs shows that a missing file never reaches the parser.
		assertEquals(0, parser.runs);

		final String bad = write("bad");
		final DecoratedNode rejected = run(bad, parser);
		assertEquals(false, rejected.synthesized(Init.silver_testing_pass__ON__silver_testing_Test));
		// msg wraps the parser's own failure text after "Parser error: " and ends with a newline.
		assertEquals("Parser error: unexpected bad in " + bad + "\n", rejected.synthesized(Init.silver_testing_msg__ON__silver_testing_Test).toString());
	}

	@Test
	public void getTypeIsTestOnlyForAParserFunction() {
		assertEquals("silver:testing:Test", new PparseOnlyTest(new StringCatter("a.txt"), new OkParser()).getType().toString());
		try {
			// PnativeToString's factory has another function type, so getType throws a
			// TraceException naming the parseF child.
			new PparseOnlyTest(new StringCatter("a.txt"), PnativeToString.factory).getType();
			fail("a function of another type was accepted as parseF");
		} catch (TraceException e) {
			assertTrue(e.getMessage().contains("child 'parseF'"));
		}
	}
}
