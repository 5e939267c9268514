package common;

/**
 * Where a value is being built: the node on the left of the equation and the rules in force.
 */
public final class OriginContext {
	public final Node lhs;
	private final ConsCell rules;

	public OriginContext(final Node lhs, final ConsCell rules) {
		this.lhs = lhs;
		this.rules = rules;
	}

	public ConsCell rulesAsSilverList() {
		return rules;
	}
}
