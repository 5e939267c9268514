package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

/**
 * An IO action: decorated with the IO token it runs after (ioIn), it gives the IOVal of its run
 * (ioOut). Its productions read the token before they touch anything outside.
 */
public abstract class NIO extends Node {
	protected NIO(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return 1;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return "silver:core:ioIn";
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return 1;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return "silver:core:ioOut";
	}

	/**
	 * The type of an action whose value has the given type.
	 */
	static TypeRep io(final TypeRep value) {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), value);
	}
}
