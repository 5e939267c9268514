package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A type applied to one argument; a function type is its FunctionTypeRep applied to each
 * parameter and then to the result.
 */
public final class AppTypeRep extends TypeRep {
	public final TypeRep cons;
	public final TypeRep arg;

	public AppTypeRep(final TypeRep cons, final TypeRep arg) {
		this.cons = cons;
		this.arg = arg;
	}

	@Override
	public String toString() {
		final List<String> args = new ArrayList<>();
		TypeRep head = this;
		while (head.resolve() instanceof AppTypeRep) {
			args.add(0, ((AppTypeRep) head.resolve()).arg.toString());
			head = ((AppTypeRep) head.resolve()).cons;
		}
		if (head.resolve() instanceof FunctionTypeRep) {
			final String result = args.remove(args.size() - 1);
			return "(" + result + " ::= " + String.join(" ", args) + ")";
		}
		return head + "<" + String.join(" ", args) + ">";
	}
}
