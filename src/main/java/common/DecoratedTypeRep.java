package common;

/**
 * The type of a decorated node of the given nonterminal type.
 */
public final class DecoratedTypeRep extends TypeRep {
	public final TypeRep type;

	public DecoratedTypeRep(final TypeRep type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Decorated " + type;
	}
}
