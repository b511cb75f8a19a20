package unnamed;

/**
 * An extension of the socket protocol: checks each frame it is handed and names itself.
 */
public interface Descriptor {
    void visit(BinaryStream stream) throws ErrorResponse;

    Descriptor copy();

    String getName();

    String getDescription();
}
