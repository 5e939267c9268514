/*
 * Fixes the slot of each RandomVal attribute and each production's result local in its table;
 * init() stores the names at those slots, then builds the equations of randomVal and
 * randomRangeVal and registers both.
 */
package silver.util.random;

import common.RTTIManager;

/**
 * The random grammar's attribute indices, and its start: a program calls init() once before using
 * the grammar.
 */
public final class Init {
	private Init() {
	}

	/**
	 * RandomVal takes one inherited attribute, randomIn, and two synthesized ones, randomValue at
	 * 0 and randomOut at 1.
	 */
	public static final int count_inh__ON__RandomVal = 1;
	public static final int count_syn__ON__RandomVal = 2;
	public static final int count_local__ON__silver_util_random_randomVal = 1;
	public static final int count_local__ON__silver_util_random_randomRangeVal = 1;

	/**
	 * randomIn and randomValue both use 0 because inherited and synthesized indices are counted
	 * separately.
	 */
	public static final int silver_util_random_randomIn__ON__silver_util_random_RandomVal = 0;
	public static final int silver_util_random_randomValue__ON__silver_util_random_RandomVal = 0;
	public static final int silver_util_random_randomOut__ON__silver_util_random_RandomVal = 1;
	/**
	 * Each production has its own local table, so both result locals can sit at slot 0 without
	 * clashing.
	 */
	public static final int silver_util_random_result__ON__silver_util_random_randomVal = 0;
	public static final int silver_util_random_result__ON__silver_util_random_randomRangeVal = 0;

	/**
	 * Names the attributes, sets the equations and registers the productions for reify.
	 */
	public static void init() {
		NRandomVal.occurs_inh[silver_util_random_randomIn__ON__silver_util_random_RandomVal] = "silver:util:random:randomIn";
		NRandomVal.occurs_syn[silver_util_random_randomValue__ON__silver_util_random_RandomVal] = "silver:util:random:randomValue";
		NRandomVal.occurs_syn[silver_util_random_randomOut__ON__silver_util_random_RandomVal] = "silver:util:random:randomOut";
		PrandomVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomVal] = "silver:util:random:randomVal:result";
		PrandomRangeVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomRangeVal] = "silver:util:random:randomRangeVal:result";
		// Both productions get their equations only after all names are set, and registration
		// comes after that.
		PrandomVal.initProductionAttributeDefinitions();
		PrandomRangeVal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrandomVal.prodleton);
		RTTIManager.registerProduction(PrandomRangeVal.prodleton);
	}
}
