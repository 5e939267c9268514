package common;

/**
 * A function value: productions, functions and lambdas are all passed around as one of these.
 */
public abstract class NodeFactory<T> {
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] annotations);

	public abstract TypeRep getType();
}
