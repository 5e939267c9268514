/*
 * Base of undecorated tree nodes. Subclasses must give a name, a type and children; every other
 * member answers as for a production with no annotations, attributes, locals or forward. decorate
 * wraps the node in a new DecoratedNode, which asks these members for attribute counts and
 * equations.
 */
package common;

import java.io.Serializable;

import common.exceptions.SilverInternalError;

/**
 * An undecorated tree node. Generated productions answer every member; the plain answers here
 * serve the runtime's own data productions, which have no annotations, locals, forwards or
 * inherited attributes. Serializable so that ASTs can be written with Java's object streams.
 */
public abstract class Node implements Serializable {
	/**
	 * Set by subclasses; FunctionNode passes false.
	 */
	protected final boolean isUnique;

	protected Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	public abstract String getName();

	public abstract TypeRep getType();

	public abstract int getNumberOfChildren();

	public abstract Object getChild(int index);

	public abstract Object getChildLazy(int index);

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		// Each call makes a fresh DecoratedNode, so attribute values are not shared between
		// decorations; decSite is not used.
		return new DecoratedNode(this, inhs, parent);
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode fwdParent, final boolean prodFwrd) {
		return decorate(parent, inhs, (Lazy) null);
	}

	/**
	 * Decorates with no inherited attributes and reads one synthesized attribute.
	 */
	public Object synthesized(final int index) {
		// A new decoration on every call, so nothing is kept between calls, and any equation that
		// reads an inherited attribute throws because none were supplied.
		return decorate(null, null, (Lazy) null).synthesized(index);
	}

	public String[] getAnnoNames() {
		return new String[] {};
	}

	public Object getAnno(final String name) {
		// With no annotation names declared, every name is invalid; reflect only asks for names
		// from getAnnoNames.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public Node updateAnnos(final Object[] annos) {
		return this;
	}

	public RTTIManager.Prodleton<? extends Node> getProdleton() {
		return null;
	}

	public boolean isChildDecorable(final int index) {
		return false;
	}

	public Lazy getChildDecSite(final int index) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return null;
	}

	public int getNumberOfInhAttrs() {
		return 0;
	}

	public String getNameOfInhAttr(final int index) {
		return null;
	}

	public int getNumberOfSynAttrs() {
		return 0;
	}

	public String getNameOfSynAttr(final int index) {
		return null;
	}

	/**
	 * A null equation here and from getDefaultSynthesized makes DecoratedNode.synthesized throw a
	 * SilverError.
	 */
	public Lazy getSynthesized(final int index) {
		return null;
	}

	public Lazy getDefaultSynthesized(final int index) {
		return null;
	}

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public boolean isLocalDecorable(final int index) {
		return false;
	}

	public String getNameOfLocalAttr(final int index) {
		return null;
	}

	public Lazy getLocal(final int index) {
		return null;
	}

	public Lazy getLocalDecSite(final int index) {
		return null;
	}

	public boolean getLocalIsForward(final int index) {
		return false;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return null;
	}

	public boolean hasForward() {
		// Must stay consistent with evalForward, which throws for any node that does not override
		// both.
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public Node evalUndecorate(final DecoratedNode context) {
		// A node with no forward undecorates to itself.
		return this;
	}

	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}
}
