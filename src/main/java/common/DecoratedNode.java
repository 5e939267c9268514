/*
 * Decorates a Node with its inherited attributes and computes its synthesized and local attributes
 * on demand. Each kind of attribute has an array sized by the node's own counts, and a filled slot
 * is reused on later reads. Inherited equations are wrapped in Thunks that evaluate in the
 * parent's context. Both the constructor and decorate go through supplyInherited, which fills only
 * empty slots, so values given earlier are kept.
 */
package common;

import common.exceptions.SilverError;

/**
 * A node with its inherited attributes, where attribute values are computed once and kept.
 */
public class DecoratedNode {
	public final OriginContext originCtx;
	private final Node self;
	/**
	 * A null slot means no equation was given for that inherited attribute.
	 */
	private final Thunk<?>[] inheritedValues;
	private final Object[] synthesizedValues;
	private final Object[] localValues;

	public DecoratedNode(final Node self, final Lazy[] inhs, final DecoratedNode parent) {
		this.self = self;
		// Values built in this node get it as their left-hand side, with no rules.
		this.originCtx = new OriginContext(self, null);
		this.inheritedValues = new Thunk<?>[self.getNumberOfInhAttrs()];
		this.synthesizedValues = new Object[self.getNumberOfSynAttrs()];
		this.localValues = new Object[self.getNumberOfLocalAttrs()];
		supplyInherited(parent, inhs);
	}

	public Node getNode() {
		return self;
	}

	public Object childAsIs(final int index) {
		return self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	public Object localAsIs(final int index) {
		if (localValues[index] == null) {
			final Lazy equation = self.getLocal(index);
			if (equation == null) {
				throw new SilverError("Local " + self.getNameOfLocalAttr(index) + " has no equation in production " + self.getName());
			}
			localValues[index] = equation.eval(this);
		}
		return localValues[index];
	}

	public Object synthesized(final int index) {
		if (synthesizedValues[index] == null) {
			// The production's own equation is tried first, then its default equation.
			Lazy equation = self.getSynthesized(index);
			if (equation == null) {
				equation = self.getDefaultSynthesized(index);
			}
			if (equation == null) {
				throw new SilverError("Synthesized attribute " + self.getNameOfSynAttr(index) + " has no equation in production " + self.getName());
			}
			synthesizedValues[index] = equation.eval(this);
		}
		return synthesizedValues[index];
	}

	public Object inherited(final int index) {
		if (inheritedValues[index] == null) {
			// Reading an inherited attribute that was never supplied is an error, not a null.
			throw new SilverError("Inherited attribute " + self.getNameOfInhAttr(index) + " was not given to production " + self.getName());
		}
		return inheritedValues[index].eval();
	}

	/**
	 * Equations may hand an inherited value on without needing it, so it is read only when forced.
	 */
	public Thunk<Object> contextInheritedLazy(final int index) {
		return new Thunk<>(() -> inherited(index));
	}

	/**
	 * Takes this node to a new site: it keeps what it has and gets the inherited attributes it
	 * lacks from there.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		// Only slots still empty are filled, so values from an earlier site win; decSite is not
		// used.
		supplyInherited(parent, inhs);
		return this;
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent, final boolean prodFwrd) {
		// The forwarding arguments are ignored; this is plain re-decoration.
		return decorate(parent, inhs, (Lazy) null);
	}

	private void supplyInherited(final DecoratedNode parent, final Lazy[] inhs) {
		// A null inhs supplies nothing. Otherwise inhs needs at least as many entries as this node
		// has inherited attributes, or indexing fails.
		for (int i = 0; inhs != null && i < inheritedValues.length; i++) {
			final Lazy equation = inhs[i];
			if (inheritedValues[i] == null && equation != null) {
				// The equation is evaluated against the parent, not this node, and only once, when
				// first read.
				inheritedValues[i] = new Thunk<>(() -> equation.eval(parent));
			}
		}
	}
}
