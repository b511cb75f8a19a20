/*
 * Handles the handshake stage of a connection. A request for the login or the status state
 * switches the connection to that state and installs the handler for the next stage. A login
 * request is admitted only when its index equals exactly 5. A higher or a lower value sends a
 * reason packet and disconnects. A request for any other state throws.
 */
package unnamed;

public final class ActionHandler4 implements EventHandler {

    private BranchGenerator generator;
    private ConnectionHandler connection;
    private PositionState position;
    private MinecraftServer server;
    private RedstoneWireBlock2 redstoneWire;
    private CountingWriter writer;

    public ActionHandler4(MinecraftServer server, ConnectionHandler connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public final void visitEmpty() {
    }

    @Override
    public final void visit(TagCollection tags) {
    }

    @Override
    public final void visitPair(ConnectionState previous, ConnectionState next) {
        // Only LOGIN and STATUS are accepted as the next state; any other transition throws.
        if (next != ConnectionState.LOGIN && next != ConnectionState.STATUS) {
            throw new UnsupportedOperationException(ConstantStrings.stringPool[60] + next);
        }
    }

    @Override
    public final void handle(NamedTagEntity request) {
        switch (request.payload) {
            case LOGIN:
                this.connection.setConnectionState(ConnectionState.LOGIN);
                // Indexes above 5 and below 5 each get their own reason string. The reason is sent
                // as a packet first and then passed to disconnect.
                if (request.index > 5) {
                    NamedTag reason = new NamedTag(ConstantStrings.stringPool[57]);
                    this.connection.sendPacket(new ShortTag(reason));
                    this.connection.disconnect(reason);
                    return;
                }

                if (request.index < 5) {
                    NamedTag reason = new NamedTag(ConstantStrings.stringPool[58]);
                    this.connection.sendPacket(new ShortTag(reason));
                    this.connection.disconnect(reason);
                    return;
                }

                // Only an index of exactly 5 gets here, because 4 or 6 returned above. The state
                // was set to LOGIN before the check, so rejected logins are also left in that
                // state.
                this.connection.setHandler(new LoginHandler2(this.server, this.connection));
                return;
            case STATUS:
                // STATUS needs no check and hands the connection straight to the dispatcher.
                this.connection.setConnectionState(ConnectionState.STATUS);
                this.connection.setHandler(new ActionDispatcher(this.server, this.connection));
                return;
            default:
                // Any other payload value throws, with the value appended to the message.
                throw new UnsupportedOperationException(ConstantStrings.stringPool[59] + request.payload);
        }
    }

}
