/*
 * Fixes the slot of each Test attribute and each parseOnlyTest local in its table; init() stores
 * the names at those slots, then builds the production's equations and registers it.
 */
package silver.testing;

import common.RTTIManager;

/**
 * The testing grammar's attribute indices, and its start: a program calls init() once before
 * using the grammar.
 */
public final class Init {
	private Init() {
	}

	/**
	 * Test takes one inherited attribute, ioIn, and three synthesized ones, pass, msg and ioOut,
	 * whose indices below run from 0 to 2.
	 */
	public static final int count_inh__ON__Test = 1;
	public static final int count_syn__ON__Test = 3;
	public static final int count_inh__ON__TestSuite = 0;
	public static final int count_syn__ON__TestSuite = 0;
	public static final int count_local__ON__silver_testing_parseOnlyTest = 2;

	/**
	 * Inherited and synthesized indices are counted separately, so ioIn and pass can both be 0.
	 */
	public static final int silver_testing_ioIn__ON__silver_testing_Test = 0;
	public static final int silver_testing_pass__ON__silver_testing_Test = 0;
	public static final int silver_testing_msg__ON__silver_testing_Test = 1;
	public static final int silver_testing_ioOut__ON__silver_testing_Test = 2;
	/**
	 * The locals act and msg take slots 0 and 1, within the count of 2 above.
	 */
	public static final int silver_testing_ParsingTests_sv_43_8_act__ON__silver_testing_parseOnlyTest = 0;
	public static final int silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest = 1;

	/**
	 * Names the attributes, sets the equations and registers the productions for reify.
	 */
	public static void init() {
		NTest.occurs_inh[silver_testing_ioIn__ON__silver_testing_Test] = "silver:testing:ioIn";
		NTest.occurs_syn[silver_testing_pass__ON__silver_testing_Test] = "silver:testing:pass";
		NTest.occurs_syn[silver_testing_msg__ON__silver_testing_Test] = "silver:testing:msg";
		NTest.occurs_syn[silver_testing_ioOut__ON__silver_testing_Test] = "silver:testing:ioOut";
		PparseOnlyTest.occurs_local[silver_testing_ParsingTests_sv_43_8_act__ON__silver_testing_parseOnlyTest] = "silver:testing:ParsingTests.sv:43:8:act";
		PparseOnlyTest.occurs_local[silver_testing_ParsingTests_sv_52_8_msg__ON__silver_testing_parseOnlyTest] = "silver:testing:ParsingTests.sv:52:8:msg";
		// The equations are set only after every name is in place, and the production is
		// registered last.
		PparseOnlyTest.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparseOnlyTest.prodleton);
	}
}
