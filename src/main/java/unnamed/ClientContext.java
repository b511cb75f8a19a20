package unnamed;

/**
 * The client's main object, under the name that the entity tracker reaches it by.
 */
public final class ClientContext {

    public static ClientMain getInstance() {
        return ClientMain.getInstance();
    }
}
