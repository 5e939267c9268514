package silver.core;

import java.util.function.Function;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.TypeRep;

/**
 * An IO action: decorated with the IO token it runs after (ioIn), it gives the IOVal of its run
 * (ioOut). Its productions read the token before they touch anything outside.
 */
public abstract class NIO extends Node {
	protected NIO(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return 1;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return "silver:core:ioIn";
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return 1;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return "silver:core:ioOut";
	}

	/**
	 * The ioOut equation of a step: the token is read first, so the step runs only after the action
	 * it follows.
	 */
	static Lazy afterToken(final Function<DecoratedNode, Object> step) {
		return context -> {
			final Object token = context.inherited(Init.silver_core_ioIn__ON__silver_core_IO);
			return new PioVal(token, step.apply(context));
		};
	}

	/**
	 * The type of an action whose value has the given type.
	 */
	static TypeRep io(final TypeRep value) {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), value);
	}
}
