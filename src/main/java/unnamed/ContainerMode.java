package unnamed;

/**
 * The frame kinds of ConnectionState, under the name that the slot container holder passes its kind by.
 */
public interface ContainerMode {
    ConnectionState DEFAULT = ConnectionState.DEFAULT;
}
