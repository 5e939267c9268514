/*
 * Stores fst and snd unforced; each getter forces its value once and writes it back into the
 * field, so later reads and getAnno return the cached result.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Node;
import common.Reflection;
import common.TypeRep;
import common.Util;

/**
 * A pair: no children, its two values given as the annotations fst and snd.
 */
public final class Ppair extends NPair implements Afst, Asnd {
	private Object anno_silver_core_fst;
	private Object anno_silver_core_snd;

	public Ppair(final Object a_silver_core_fst, final Object a_silver_core_snd) {
		this.anno_silver_core_fst = a_silver_core_fst;
		this.anno_silver_core_snd = a_silver_core_snd;
	}

	@Override
	public Object getAnno_silver_core_fst() {
		return anno_silver_core_fst = Util.demand(anno_silver_core_fst);
	}

	@Override
	public Object getAnno_silver_core_snd() {
		return anno_silver_core_snd = Util.demand(anno_silver_core_snd);
	}

	@Override
	public String[] getAnnoNames() {
		return new String[] {"silver:core:fst", "silver:core:snd"};
	}

	@Override
	public Object getAnno(final String name) {
		// Names other than fst and snd fall through to the superclass lookup.
		return name.equals("silver:core:fst") ? getAnno_silver_core_fst() : name.equals("silver:core:snd") ? getAnno_silver_core_snd() : super.getAnno(name);
	}

	@Override
	public Node updateAnnos(final Object[] annos) {
		// A null array returns this pair unchanged; otherwise annos[0] becomes fst and annos[1]
		// snd, the order getAnnoNames lists them, so the array needs at least two entries.
		return annos == null ? this : new Ppair(annos[0], annos[1]);
	}

	@Override
	public String getName() {
		return "silver:core:pair";
	}

	@Override
	public TypeRep getType() {
		// Both type arguments come from the runtime types of the values, so getType forces fst and
		// snd.
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), Reflection.getType(getAnno_silver_core_fst())), Reflection.getType(getAnno_silver_core_snd()));
	}

	@Override
	public int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Object getChild(final int index) {
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return null;
	}
}
