/*
 * Each constant gives how many locals one reflect function declares and is named after that
 * function; all eight, reflect through getInherited, are zero.
 */
package silver.reflect;

/**
 * The reflect grammar's functions have no locals.
 */
public final class Init {
	private Init() {
	}

	public static final int count_local__ON__silver_reflect_reflect = 0;
	public static final int count_local__ON__silver_reflect_reify = 0;
	public static final int count_local__ON__silver_reflect_reflectTypeName = 0;
	public static final int count_local__ON__silver_reflect_nativeToString = 0;
	public static final int count_local__ON__silver_reflect_serializeBytes = 0;
	public static final int count_local__ON__silver_reflect_deserializeBytes = 0;
	public static final int count_local__ON__silver_reflect_getSynthesized = 0;
	public static final int count_local__ON__silver_reflect_getInherited = 0;
}
