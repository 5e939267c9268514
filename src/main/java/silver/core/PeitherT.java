/*
 * Holds the inner action lazily, forcing it on the first getChild and storing the result back; the
 * node does no Either work itself.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * An EitherT made from the inner action that it runs.
 */
public final class PeitherT extends NEitherT {
	private Object child_value;

	public PeitherT(final Object c_value) {
		this.child_value = c_value;
	}

	@Override
	public String getName() {
		return "silver:core:eitherT";
	}

	@Override
	public TypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new VarTypeRep()), new VarTypeRep()), new VarTypeRep());
	}

	@Override
	public int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Object getChild(final int index) {
		return child_value = Util.demand(child_value);
	}

	@Override
	public Object getChildLazy(final int index) {
		return child_value;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Every synthesized index returns the inner action as it is; run is the only attribute
		// NEitherT declares.
		return context -> context.childAsIs(0);
	}
}
