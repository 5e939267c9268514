/*
 * Converts runtime values to and from AST nodes and reads attributes by name, checking the result
 * against a requested TypeRep. getType maps each value to its runtime type, and unify compares
 * that with the caller's type, binding type variables as it goes. reflect walks a node tree into
 * PnonterminalAST and PanyAST values; reify rebuilds nodes through the Prodleton registered in
 * RTTIManager. Serialization writes the reflected AST with Java object streams. Public entry
 * points return an Either: SilverExceptions raised on the way are turned into a Left by
 * rightOrTrace.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.function.Supplier;

import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.NMaybe;
import silver.core.PanyAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Pright;

/**
 * Moves values to and from ASTs and reads attributes by name, checking types at run time.
 */
public final class Reflection {
	private Reflection() {
	}

	/**
	 * A value of no type the runtime knows gets a fresh variable, which fits any type asked for.
	 */
	public static TypeRep getType(final Object value) {
		// The checks run in order, and the first match decides the type.
		if (value instanceof StringCatter) {
			return new BaseTypeRep("String");
		} else if (value instanceof Integer) {
			return new BaseTypeRep("Integer");
		} else if (value instanceof Float) {
			return new BaseTypeRep("Float");
		} else if (value instanceof Boolean) {
			return new BaseTypeRep("Boolean");
		} else if (value instanceof byte[]) {
			return new BaseTypeRep("silver:core:ByteArray");
		} else if (value instanceof Node) {
			// A node reports its own type; FunctionNode throws here, since functions have no node
			// type.
			return ((Node) value).getType();
		} else if (value instanceof DecoratedNode) {
			return new DecoratedTypeRep(((DecoratedNode) value).getNode().getType());
		} else if (value instanceof NodeFactory) {
			return ((NodeFactory<?>) value).getType();
		}
		// A fresh variable unifies with anything. For example, resultType Boolean against this
		// binds the variable, and the check passes.
		return new VarTypeRep();
	}

	/**
	 * A node becomes the AST of its production, with its children forced; any other value is held.
	 */
	public static NAST reflect(final ConsCell rules, final Object value) {
		if (!(value instanceof Node)) {
			// Any value that is not a node, strings and numbers included, is held whole in the
			// AST.
			return new PanyAST(value);
		}
		final Node node = (Node) value;
		final NAST[] children = new NAST[node.getNumberOfChildren()];
		for (int i = 0; i < children.length; i++) {
			// Children are reflected depth-first, so recursion depth follows the tree's depth.
			children[i] = reflect(rules, node.getChild(i));
		}
		final String[] annotationNames = node.getAnnoNames();
		final NAST[] annotations = new NAST[annotationNames.length];
		for (int i = 0; i < annotations.length; i++) {
			annotations[i] = reflect(rules, node.getAnno(annotationNames[i]));
		}
		return new PnonterminalAST(node.getName(), children, annotationNames, annotations);
	}

	/**
	 * A production AST is built by the production's own Prodleton, found by its full name.
	 */
	public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		if (ast instanceof PnonterminalAST) {
			final PnonterminalAST production = (PnonterminalAST) ast;
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(production.prodName);
			// RTTIManager answers null when no grammar init has registered the name.
			if (prodleton == null) {
				throw new SilverError("reify found an AST of unknown production " + production.prodName + ".");
			}
			return prodleton.reify(ast, rules, resultType, production.children, production.annotationNames, production.annotations);
		}
		// Every other AST is taken to be a PanyAST holding a plain value.
		final Object value = ((PanyAST) ast).value;
		final TypeRep found = getType(value);
		// Binds any type variables in resultType. For example, asking for Integer when the value
		// is a StringCatter fails with "reify is constructing Integer, but found String AST."
		if (!TypeRep.unify(resultType, found)) {
			throw new SilverError("reify is constructing " + resultType + ", but found " + found + " AST.");
		}
		return value;
	}

	public static NEither reifyChecked(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		return rightOrTrace(() -> reify(rules, resultType, ast));
	}

	/**
	 * The name of a type applied to arguments is that of its head.
	 */
	public static NMaybe reflectTypeName(final Object value) {
		TypeRep type = getType(value).resolve();
		// Strips applications down to their head. For example, silver:core:ParseResult<a> yields
		// "silver:core:ParseResult", while a function or unbound variable head yields Nothing.
		while (type instanceof AppTypeRep) {
			type = ((AppTypeRep) type).cons.resolve();
		}
		return type instanceof BaseTypeRep ? new Pjust(new StringCatter(((BaseTypeRep) type).name)) : new Pnothing();
	}

	public static NEither nativeSerialize(final Object value) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Writes the reflected AST, not the value, so every object in that tree must be
			// Serializable; a NotSerializableException is an IOException and becomes a Left.
			out.writeObject(reflect(null, value));
		} catch (IOException e) {
			return new Pleft(new StringCatter("Cannot serialize " + value + ": " + e));
		}
		return new Pright(bytes.toByteArray());
	}

	public static NEither nativeDeserialize(final TypeRep resultType, final byte[] bytes) {
		final NAST ast;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			ast = (NAST) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return new Pleft(new StringCatter("Cannot deserialize an AST: " + e));
		}
		// Reify runs with no origin rules, and its type errors come back as a Left.
		return reifyChecked(null, resultType, ast);
	}

	/**
	 * The node is decorated with no inherited attributes to read the attribute.
	 */
	public static NEither getSynthesized(final TypeRep resultType, final Object value, final String name) {
		if (!(value instanceof Node)) {
			return new Pleft(new StringCatter("Cannot read synthesized attribute " + name + " of " + value + ", which is no node"));
		}
		final Node node = (Node) value;
		// Linear search by name; the first attribute with that name is used.
		for (int i = 0; i < node.getNumberOfSynAttrs(); i++) {
			final int index = i;
			if (name.equals(node.getNameOfSynAttr(index))) {
				// Node.synthesized decorates with no inherited attributes, so an equation that
				// needs one ends as a Left.
				return attribute(resultType, () -> node.synthesized(index));
			}
		}
		return new Pleft(new StringCatter("Synthesized attribute " + name + " does not occur on production " + node.getName()));
	}

	public static NEither getInherited(final TypeRep resultType, final DecoratedNode decorated, final String name) {
		final Node node = decorated.getNode();
		for (int i = 0; i < node.getNumberOfInhAttrs(); i++) {
			final int index = i;
			if (name.equals(node.getNameOfInhAttr(index))) {
				// An inherited attribute that was never supplied throws a SilverError here, which
				// becomes a Left.
				return attribute(resultType, () -> decorated.inherited(index));
			}
		}
		return new Pleft(new StringCatter("Inherited attribute " + name + " does not occur on production " + node.getName()));
	}

	/**
	 * The value read, when its type fits resultType.
	 */
	private static NEither attribute(final TypeRep resultType, final Supplier<Object> read) {
		return rightOrTrace(() -> {
			final Object value = read.get();
			final TypeRep found = getType(value);
			if (!TypeRep.unify(resultType, found)) {
				throw new SilverError("Expected a value of type " + resultType + ", but found " + found + ".");
			}
			return value;
		});
	}

	/**
	 * A runtime error becomes a Left of its whole trace, so the caller sees where it came from.
	 */
	private static NEither rightOrTrace(final Supplier<Object> body) {
		try {
			return new Pright(body.get());
		} catch (SilverException e) {
			String trace = e.getMessage();
			// Each cause adds a line. For example, a ChildReifyTraceException wrapping a
			// SilverError gives two lines, the outer context first.
			for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
				trace += "\n" + cause.getMessage();
			}
			return new Pleft(new StringCatter(trace));
		}
	}
}
