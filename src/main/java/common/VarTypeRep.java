package common;

/**
 * A type not yet known; unification binds it once.
 */
public final class VarTypeRep extends TypeRep {
	TypeRep binding;

	@Override
	TypeRep resolve() {
		return binding == null ? this : binding.resolve();
	}

	@Override
	public String toString() {
		return binding == null ? "a" : binding.toString();
	}
}
