package silver.core;

/**
 * A node that carries the annotation snd.
 */
public interface Asnd {
	Object getAnno_silver_core_snd();
}
