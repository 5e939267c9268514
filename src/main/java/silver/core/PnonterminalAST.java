package silver.core;

/**
 * The AST of a production value: its full name, the ASTs of its children and of its annotations.
 */
public final class PnonterminalAST extends NAST {
	public final String prodName;
	public final NAST[] children;
	public final String[] annotationNames;
	public final NAST[] annotations;

	public PnonterminalAST(final String prodName, final NAST[] children, final String[] annotationNames, final NAST[] annotations) {
		this.prodName = prodName;
		this.children = children;
		this.annotationNames = annotationNames;
		this.annotations = annotations;
	}

	@Override
	public String getName() {
		return "silver:core:nonterminalAST";
	}

	@Override
	public int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Object getChild(final int index) {
		return new Object[] {prodName, children, annotationNames, annotations}[index];
	}

	@Override
	public Object getChildLazy(final int index) {
		return getChild(index);
	}
}
