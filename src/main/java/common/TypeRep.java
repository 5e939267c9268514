package common;

/**
 * The runtime type of a value, which reflection checks against the type a caller asks for.
 */
public abstract class TypeRep {
	/**
	 * Follows bound type variables to what they stand for.
	 */
	TypeRep resolve() {
		return this;
	}

	/**
	 * Binds type variables of either side as needed; false when the two cannot be the same type.
	 */
	public static boolean unify(final TypeRep left, final TypeRep right) {
		final TypeRep a = left.resolve(), b = right.resolve();
		if (a == b) {
			return true;
		} else if (a instanceof VarTypeRep) {
			((VarTypeRep) a).binding = b;
			return true;
		} else if (b instanceof VarTypeRep) {
			((VarTypeRep) b).binding = a;
			return true;
		} else if (a instanceof BaseTypeRep && b instanceof BaseTypeRep) {
			return ((BaseTypeRep) a).name.equals(((BaseTypeRep) b).name);
		} else if (a instanceof AppTypeRep && b instanceof AppTypeRep) {
			return unify(((AppTypeRep) a).cons, ((AppTypeRep) b).cons) && unify(((AppTypeRep) a).arg, ((AppTypeRep) b).arg);
		} else if (a instanceof FunctionTypeRep && b instanceof FunctionTypeRep) {
			return ((FunctionTypeRep) a).arity == ((FunctionTypeRep) b).arity
				&& java.util.Arrays.equals(((FunctionTypeRep) a).namedParams, ((FunctionTypeRep) b).namedParams);
		} else if (a instanceof DecoratedTypeRep && b instanceof DecoratedTypeRep) {
			return unify(((DecoratedTypeRep) a).type, ((DecoratedTypeRep) b).type);
		}
		return false;
	}
}
