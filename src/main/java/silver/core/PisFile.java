/*
 * An IO action that yields whether its lazily held path names a regular file.
 */
package silver.core;

import java.io.File;

import common.BaseTypeRep;
import common.Lazy;
import common.TypeRep;
import common.Util;

/**
 * Whether the named file exists.
 */
public final class PisFile extends NIO {
	private Object child_fileName;

	public PisFile(final boolean isUnique, final Object c_fileName) {
		super(isUnique);
		this.child_fileName = c_fileName;
	}

	@Override
	public String getName() {
		return "silver:core:isFile";
	}

	@Override
	public TypeRep getType() {
		return io(new BaseTypeRep("Boolean"));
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
		// The token is read before the check, which orders it after the previous action; the path
		// comes from the child's string form, and a directory or a missing path gives false.
		return afterToken(context -> new File(context.childAsIs(0).toString()).isFile());
	}
}
