package silver.testing;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.NParseResult;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;

/**
 * A parser for tests that accepts the text "ok" and counts its runs, and the IO token as ioIn.
 */
public final class OkParser extends NodeFactory<NParseResult> {
	/**
	 * Public and written on every invoke, so tests can see whether and how often a file reached
	 * the parser.
	 */
	public int runs;

	public static Lazy[] ioIn() {
		// Sized by Test's inherited count, with every slot but ioIn left null.
		final Lazy[] inhs = new Lazy[NTest.num_inh_attrs];
		inhs[Init.silver_testing_ioIn__ON__silver_testing_Test] = context -> IOToken.singleton;
		return inhs;
	}

	@Override
	public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
		runs++;
		final String text = Util.demand(args[0]).toString();
		return text.equals("ok") ? new PparseSucceeded(text) : new PparseFailed(new common.StringCatter("unexpected " + text + " in " + Util.demand(args[1])));
	}

	@Override
	public TypeRep getType() {
		// A function of two String arguments returning ParseResult of a fresh type variable.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new VarTypeRep()));
	}
}
