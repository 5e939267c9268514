/*
 * Declares the abstract base for TestSuite nonterminal nodes. Attribute counts and name tables
 * come from Init and are held in static fields shared by every production, and the base fixes that
 * TestSuite carries no annotations. The nested DecorationSiteWrapper lets an already decorated
 * node take the place of an undecorated TestSuite. Decoration and structural questions are
 * answered by the wrapped node, while every query tied to decorating this node directly throws a
 * SilverInternalError. A singleton Nonterminalton gives runtime type information the nonterminal's
 * name.
 */
package silver.testing;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NTestSuite extends Node {
	/**
	 * These counts come from Init and size every array that follows, so attribute keys must be
	 * below them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TestSuite;
	public static final int num_syn_attrs = Init.count_syn__ON__TestSuite;
	/**
	 * Name tables indexed by attribute key; nothing in this class fills them, so unset entries
	 * read as null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Read by getDefaultSynthesized; a null entry means that synthesized attribute has no default.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NTestSuite(boolean isUnique) {
		super(isUnique);
	}

	/**
	 * A new empty array is returned on each call, because TestSuite declares no annotations.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[] {};
	}

	/**
	 * Since no annotations are declared, any name passed here throws.
	 */
	@Override
	public final Object getAnno(String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public abstract NTestSuite updateAnnos(final Object[] namedNodes);

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * The key is not range-checked; anything outside 0..num_syn_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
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

	// Stands in for an already decorated node; decoration is delegated to that node.
	public final static class DecorationSiteWrapper extends NTestSuite {
		/**
		 * The decorated node being reused; it is only assigned by the constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Passes true as isUnique to the Node constructor.
			super(true);

			this.ref = ref;
		}

		/**
		 * Updating annotations on a wrapper is rejected with an exception instead of producing a
		 * copy.
		 */
		@Override
		public DecorationSiteWrapper updateAnnos(final Object[] namedNodes) {
			throw new SilverInternalError("Decoration site wrapper node should never have annotations updated!");
		}

		/**
		 * Both decorate overloads forward their arguments to ref untouched, so callers get ref's
		 * decoration and not one of this wrapper.
		 */
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite) {
			return ref.decorate(parent, inhs, decSite);
		}
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode fwdParent, boolean prodFwrd) {
			return ref.decorate(parent, inhs, fwdParent, prodFwrd);
		}

		/**
		 * Type, name, children and prodleton come from ref's undecorated node, so the wrapper
		 * looks like that production to its callers.
		 */
		@Override
		public TypeRep getType() {
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public boolean isChildDecorable(int child) {
			return ref.getNode().isChildDecorable(child);
		}
		@Override
		public Object getChild(int child) {
			return ref.getNode().getChild(child);
		}
		@Override
		public Object getChildLazy(int child) {
			return ref.getNode().getChildLazy(child);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * Each override from here on throws: decoration sites, inherited-attribute tables, locals,
		 * forwarding, undecoration and synthesized lookups only arise when decorating this node
		 * directly, which the wrapper forbids.
		 */
		@Override
		public Lazy getChildDecSite(int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public boolean isLocalDecorable(int child) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public boolean getLocalIsForward(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Lazy[] getForwardInheritedAttributes() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
		@Override
		public Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
	}

	/**
	 * One shared runtime type descriptor for TestSuite.
	 */
	public static final RTTIManager.Nonterminalton<NTestSuite> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTestSuite> {
		public Nonterminalton() {
			super();
		}
		/**
		 * Fully qualified nonterminal name given to runtime type information.
		 */
		@Override
		public String getName() {
			return "silver:testing:TestSuite";
		}
	}
}
