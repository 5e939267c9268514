package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Run-time descriptions of productions and nonterminals, so that reify can build a production
 * from its full name.
 */
public final class RTTIManager {
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

	private RTTIManager() {
	}

	/**
	 * A grammar's init registers each of its productions here.
	 */
	public static void registerProduction(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	/**
	 * Null when no grammar has registered a production of that name.
	 */
	public static Prodleton<?> getProdleton(final String name) {
		return prodletons.get(name);
	}

	public abstract static class Prodleton<T extends Node> {
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

		public abstract String getName();
	}

	public abstract static class Nonterminalton<T extends Node> {
		public abstract String getName();
	}
}
