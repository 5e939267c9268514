/*
 * Checks TypeRep.unify. A type variable, once unified with a concrete type, stays bound to it and
 * prints as that type. Types whose head, function arity or decorated inner type differ do not
 * unify.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypeRepTest {
	/**
	 * Builds a one-parameter function type by applying an arity-1 FunctionTypeRep first to the
	 * parameter and then to the result. No parameters are named, so the name array is empty.
	 */
	private static TypeRep function(final TypeRep param, final TypeRep result) {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), param), result);
	}

	@Test
	public void unifyBindsEachVariableOnceAndComparesStructure() {
		final VarTypeRep a = new VarTypeRep();
		final TypeRep list = new AppTypeRep(new BaseTypeRep("List"), a);
		assertTrue(TypeRep.unify(list, new AppTypeRep(new BaseTypeRep("List"), new BaseTypeRep("Integer"))));
		assertEquals("List<Integer>", list.toString());
		// False because the first unify bound a to Integer, and Integer does not match String.
		assertFalse(TypeRep.unify(a, new BaseTypeRep("String")));
		assertTrue(TypeRep.unify(new VarTypeRep(), a));

		assertFalse(TypeRep.unify(new BaseTypeRep("Integer"), list));
		assertFalse(TypeRep.unify(new AppTypeRep(new BaseTypeRep("Maybe"), a), list));
		assertEquals("(Boolean ::= String)", function(new BaseTypeRep("String"), new BaseTypeRep("Boolean")).toString());
		// The right side applies an arity-2 function type to three arguments. That arity differs
		// from the arity-1 helper's, so unify fails even though every argument is the same
		// variable.
		assertFalse(TypeRep.unify(function(a, a), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), a), a), a)));
		assertFalse(TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("Integer")), new DecoratedTypeRep(new BaseTypeRep("String"))));
	}
}
