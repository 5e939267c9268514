package common;

/**
 * A cell of the runtime's lists, in which origin rules travel.
 */
public final class ConsCell {
	public final Object head;
	public final ConsCell tail;

	public ConsCell(final Object head, final ConsCell tail) {
		this.head = head;
		this.tail = tail;
	}
}
