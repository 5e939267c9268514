package common;

/**
 * An attribute equation: evaluated in the decorated node that demands it.
 */
public interface Lazy {
	Object eval(DecoratedNode context);
}
