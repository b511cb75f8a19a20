package unnamed;

/**
 * The frame kinds of ConnectionState, under the name that the validating frame passes its kind by.
 */
public interface FrameType {
    ConnectionState VALIDATED = ConnectionState.VALIDATED;
}
