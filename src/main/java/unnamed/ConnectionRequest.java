package unnamed;

/** A request for a new connection.
 *
 * This holds a {@link ConnectionHandler handler} and details on the request.
 */
public class ConnectionRequest {
    /** Handler instance
     */
    private LazyState handler;
    /** Whether the instance is connected
     */
    private boolean connected;

    /** Connection handler
     */
    private ConnectionHandler listener;

    /** Address for the connection
     */
    private String address;

    /** Owner for the connection
     */
    private ServiceHolder owner;


    /** Constructor
     * @param owner Owner for the connection
     * @param handler Instance to handle the connection
     * @param listener Connection handler
     * @param address Address for the connection
     */
    public ConnectionRequest(ServiceHolder owner, LazyState handler, ConnectionHandler listener, String address) {
        // Each request starts unconnected; the handler, listener and address are stored as passed
        // in.
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
        this.address = address;
        this.connected = false;
    }

    /**
     * Leaves every field null and connected false, so code using this instance must allow for a
     * null handler, listener and address.
     */
    public ConnectionRequest() {}

}
