package common;

/**
 * A named type with no parameters of its own, such as Integer or silver:testing:Test.
 */
public final class BaseTypeRep extends TypeRep {
	public final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
