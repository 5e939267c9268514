/*
 * Fixed indices into the attribute arrays of a DecoratedNode, one constant per attribute and
 * nonterminal. Numbering restarts for each nonterminal, so parseSuccess and run can both be 0
 * without clashing.
 */
package silver.core;

/**
 * Attribute indices of the core nonterminals, as the generated grammars read them.
 */
public final class Init {
	private Init() {
	}

	public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = 0;
	public static final int silver_core_parseErrors__ON__silver_core_ParseResult = 1;
	public static final int silver_core_run__ON__silver_core_EitherT = 0;
	public static final int silver_core_io__ON__silver_core_IOVal = 0;
	public static final int silver_core_iovalue__ON__silver_core_IOVal = 1;
	public static final int silver_core_isLeft__ON__silver_core_Either = 0;
	public static final int silver_core_isRight__ON__silver_core_Either = 1;
	/**
	 * ioIn and ioOut are distinct attributes on the same nonterminal with the same index, so they
	 * must index different arrays of a DecoratedNode.
	 */
	public static final int silver_core_ioIn__ON__silver_core_IO = 0;
	public static final int silver_core_ioOut__ON__silver_core_IO = 0;
}
