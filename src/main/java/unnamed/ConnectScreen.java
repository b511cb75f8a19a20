package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectScreen extends ScreenOverlay
{

    /**
     * Rebuilds the button list.
     */
    @Override
    public final void initGui()
    {
        // Clearing first keeps a repeated set-up from piling up duplicate buttons.
        buttons.clear();
        buttons.add(new ButtonWidget3(0, (width / 2) - 100, (height / 2) + 50, Resources.decode(LiteralStrings.strings[585])));
    }

    /**
     * Key input is ignored on this screen.
     */
    @Override
    public final void onKeyTyped(char c, int i)
    {
    }

    public ConnectScreen(ScreenOverlay i, GameClient h, String s, int j)
    {
        parent = i;
        gameClient = h;
        // A null world is passed to the client before any connection thread starts.
        h.loadWorld((ClientWorld) null);
        addStatus(s, j);
    }

    public ConnectScreen(ScreenOverlay i, GameClient h, ServerInfoEntry o)
    {
        gameClient = h;
        parent = i;
        // The stored address is split into host and port before connecting.
        ServerAddress j = ServerAddress.parse(o.description);
        h.loadWorld((ClientWorld) null);
        h.currentServer = o;
        String s = j.host;
        addStatus(s, j.port);
    }

    /**
     * Draws a status line chosen by whether a connection exists, then the
     * rest of the screen.
     */
    @Override
    public final void renderButtons(int i, int j, float f)
    {
        renderOverlay();
        if (pendingTask == null)
        {
            drawCenteredString(fontRenderer, Resources.decode(StringTable4.strings[431]), width / 2, (height / 2) - 50, 0xffffff);
        }
        else
        {
            drawCenteredString(fontRenderer, Resources.decode(StringTable4.strings[432]), width / 2, (height / 2) - 50, 0xffffff);
        }
        super.renderButtons(i, j, f);
    }

    /**
     * Processes packets while the connection is open; otherwise passes the
     * disconnect reason, if any, to the connection's handler.
     */
    @Override
    public final void updateScreen()
    {
        // Does nothing until a connection has been set.
        if (pendingTask != null)
        {
            if (pendingTask.isOpen())
            {
                pendingTask.processPackets();
            }
            else
            if (pendingTask.disconnectReason != null)
            {
                pendingTask.handler.onDisconnect(pendingTask.disconnectReason);
            }
        }
    }

    /**
     * Returns the shared instance created when the class is loaded.
     */
    public static SharedContext getInstance()
    {
        return instance;
    }

    public static SharedContext getSettings()
    {
        return instance;
    }

    /**
     * ButtonWidget3 0 sets the flag, closes any pending connection and shows the
     * parent screen again.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 l)
    {
        if (l.buttonId == 0)
        {
            // Set before the connection is closed and the parent is shown; other classes read it
            // through isConnecting.
            connecting = true;
            if (pendingTask != null)
            {
                pendingTask.close(new NamedTag(StringTable4.strings[430]));
            }
            gameClient.setCurrentScreen(parent);
        }
    }

    /**
     * These static accessors let other classes reach the private fields of a given screen.
     */
    public static ConnectionHandler getPendingTask(ConnectScreen i)
    {
        return i.pendingTask;
    }

    private void addStatus(String s, int i)
    {
        logger.info(StringTable4.strings[428] + s + LiteralStrings.strings[310] + i);
        (new HostConnectTask(this, StringTable4.strings[429] + statusIds.incrementAndGet(), s, i)).start();
    }

    public static ScreenOverlay getParent(ConnectScreen i)
    {
        return i.parent;
    }

    public static boolean isConnecting(ConnectScreen i)
    {
        return i.connecting;
    }

    /**
     * Returns the connection it was given, so the call can be used inside an expression.
     */
    public static ConnectionHandler setPendingTask(ConnectScreen i, ConnectionHandler j)
    {
        i.pendingTask = j;
        return j;
    }

    public static Logger getLogger()
    {
        return logger;
    }

    private static AtomicInteger statusIds = new AtomicInteger(0);
    private static Logger logger;
    private boolean connecting;
    private ConnectionHandler pendingTask;
    private ScreenOverlay parent;
    private RuntimeInfo runtimeInfo;
    private static SharedContext instance;

    /**
     * The logger and the shared instance are created once, when the class loads.
     */
    static 
    {
        logger = LogManager.getLogger();
        instance = new SharedContext();
    }
}
