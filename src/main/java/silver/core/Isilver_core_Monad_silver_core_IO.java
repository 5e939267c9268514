package silver.core;

import common.Lambda;
import common.NodeFactory;

/**
 * IO's monad: binding and pure values build the actions that an IO token runs.
 */
public final class Isilver_core_Monad_silver_core_IO implements CMonad {
	@Override
	public NodeFactory<?> getMember_bind() {
		return new Lambda(2, (originCtx, args) -> new PbindIO(args[0], args[1]));
	}

	@Override
	public NodeFactory<?> getMember_pure() {
		return new Lambda(1, (originCtx, args) -> new PpureIO(args[0]));
	}
}
