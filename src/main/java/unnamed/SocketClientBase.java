package unnamed;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;

/**
 * The websocket client the assets link is built on: the library's client, with the reader thread
 * that ClientMain.connectNetwork creates and starts itself.
 */
public abstract class SocketClientBase extends WebSocketClient {

    public Thread connectThread;
    /** The link itself, under the name that the chat's reconnect command reads it by. */
    public final SocketClientBase connection = this;

    public SocketClientBase(URI uri, Map<String, String> headers) {
        super(uri, headers);
    }

    /** Whether the link may be opened again: it has been closed. */
    public boolean isReady() {
        return this.isClosed();
    }
}
