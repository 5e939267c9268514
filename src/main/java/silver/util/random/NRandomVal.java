package silver.util.random;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

/**
 * Base of every production of the RandomVal nonterminal; the attribute counts and name tables are
 * shared by all of them.
 */
public abstract class NRandomVal extends Node {
	/**
	 * The occurs_* and default arrays are sized by these counts, so attribute keys must stay below
	 * them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RandomVal;
	public static final int num_syn_attrs = Init.count_syn__ON__RandomVal;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NRandomVal(boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final String[] getAnnoNames() {
		// RandomVal declares no annotations, so a new empty array is returned on each call.
		return new String[] {};
	}

	@Override
	public final Object getAnno(String name) {
		// With no annotations declared, any lookup by name is an internal error.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public abstract NRandomVal updateAnnos(final Object[] namedNodes);

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(final int key) {
		return defaultSynthesizedAttributes[key];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	/**
	 * Single shared runtime type descriptor for RandomVal.
	 */
	public static final RTTIManager.Nonterminalton<NRandomVal> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRandomVal> {
		public Nonterminalton() {
			super();
		}
		@Override
		public String getName() {
			return "silver:util:random:RandomVal";
		}
	}
}
