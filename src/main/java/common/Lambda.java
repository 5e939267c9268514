package common;

import java.util.function.BiFunction;

/**
 * A function value written in Java, for the runtime's own instance members; its type is open.
 */
public final class Lambda extends NodeFactory<Object> {
	private final int arity;
	private final BiFunction<OriginContext, Object[], Object> body;

	public Lambda(final int arity, final BiFunction<OriginContext, Object[], Object> body) {
		this.arity = arity;
		this.body = body;
	}

	@Override
	public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
		return body.apply(originCtx, args);
	}

	@Override
	public TypeRep getType() {
		TypeRep type = new FunctionTypeRep(arity, new String[] {});
		for (int i = 0; i < arity; i++) {
			type = new AppTypeRep(type, new VarTypeRep());
		}
		return new AppTypeRep(type, new VarTypeRep());
	}
}
