package unnamed;

public interface Counted extends PacketVisitor2 {
	/**
	 * Returns this object's count.
	 */
	int count();

	/**
	 * Compares the next element with the sort's pivot: below zero, zero or above zero.
	 */
	int compareNext();
}
