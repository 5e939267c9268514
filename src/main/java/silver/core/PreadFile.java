/*
 * An IO action that yields the whole text of the file named by its lazily held child.
 */
package silver.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import common.BaseTypeRep;
import common.Lazy;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

/**
 * The text of the named file.
 */
public final class PreadFile extends NIO {
	private Object child_fileName;

	public PreadFile(final boolean isUnique, final Object c_fileName) {
		super(isUnique);
		this.child_fileName = c_fileName;
	}

	@Override
	public String getName() {
		return "silver:core:readFile";
	}

	@Override
	public TypeRep getType() {
		return io(new BaseTypeRep("String"));
	}

	@Override
	public int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Object getChild(final int index) {
		return child_fileName = Util.demand(child_fileName);
	}

	@Override
	public Object getChildLazy(final int index) {
		return child_fileName;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// afterToken reads the incoming token before the file is opened, so the read follows the
		// previous action.
		return afterToken(context -> read(new File(context.childAsIs(0).toString())));
	}

	private static StringCatter read(final File file) {
		try {
			// Files.readString decodes the whole file as UTF-8; bytes that are not valid UTF-8
			// raise an IOException as well.
			return new StringCatter(Files.readString(file.toPath()));
		} catch (IOException e) {
			// Any read failure, a missing file included, becomes a SilverError naming the path and
			// the cause.
			throw new SilverError("Cannot read file " + file + ": " + e);
		}
	}
}
