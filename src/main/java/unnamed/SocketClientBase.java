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

    public SocketClientBase(URI uri, Map<String, String> headers) {
        super(uri, headers);
    }
}
