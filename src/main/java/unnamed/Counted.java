package unnamed;

public interface Counted extends PacketVisitor2 {
	/**
	 * Returns this object's count.
	 */
	int count();
}
