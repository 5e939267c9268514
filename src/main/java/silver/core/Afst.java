package silver.core;

/**
 * A node that carries the annotation fst.
 */
public interface Afst {
	Object getAnno_silver_core_fst();
}
