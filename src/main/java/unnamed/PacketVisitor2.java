package unnamed;

/**
 * The receiver of the assets-server link's packets (Packet3). It declares nothing itself; each
 * packet casts it to the visitor that handles its type.
 */
public interface PacketVisitor2 {
}
