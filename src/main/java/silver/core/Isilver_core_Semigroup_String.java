/*
 * Forces both arguments and joins their string forms into a StringCatter, so "ab" and "c" give
 * "abc".
 */
package silver.core;

import common.Lambda;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

/**
 * Strings join by concatenation.
 */
public final class Isilver_core_Semigroup_String {
	public NodeFactory<?> getMember_append() {
		return new Lambda(2, (originCtx, args) -> new StringCatter(Util.demand(args[0]).toString() + Util.demand(args[1]).toString()));
	}
}
