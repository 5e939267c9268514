package common;

import common.exceptions.SilverInternalError;

/**
 * A function's node: its children are the arguments; it has no attributes and no node type.
 */
public abstract class FunctionNode extends Node {
	protected FunctionNode() {
		super(false);
	}

	@Override
	public TypeRep getType() {
		throw new SilverInternalError("Function " + getName() + " has no node type");
	}
}
