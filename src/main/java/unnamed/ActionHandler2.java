/*
 * Drives a server connection out of its opening state: handle applies the state carried by an
 * event, and visitPair reacts to a requested transition by installing the next packet listener.
 * LOGIN is the only target that is carried through. STATUS passes validation but is then rejected,
 * and any other target fails validation first.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public final class ActionHandler2 implements EventHandler
{
    private HeadModel3         headModel;

    private ConnectionHandler connection;

    private CraftingMenu       menu;

    private WeightedTickEntity    tickEntity;


    private RuntimeInfo     runtime;

    private ChatSession         session;

    private MinecraftServer     server;

    @Override
    public final void handle(NamedTagEntity event)
    {
        this.connection.setConnectionState(event.payload);
    }

    @Override
    public final void visitPair(ConnectionState from, ConnectionState to)
    {
        // Any target other than LOGIN or STATUS fails here with an IllegalStateException whose
        // message ends with the requested state.
        Validate.validState(to == ConnectionState.LOGIN
                || to == ConnectionState.STATUS,
                LiteralStrings.strings[82] + to, new Object[0]);
        switch (to)
        {
            case LOGIN:
                this.connection.setPacketListener(new LoginHandler2(
                        this.server, this.connection));
                break;
            case STATUS:

                throw new UnsupportedOperationException(LiteralStrings.strings[83]);
        }

    }

    @Override
    public final void visitEmpty()
    {

    }

    public ActionHandler2(MinecraftServer server, ConnectionHandler connection)
    {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public final void onPacket(TagCollection nbt)
    {

    }
}
