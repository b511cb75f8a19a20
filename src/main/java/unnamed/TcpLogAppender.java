package unnamed;

import java.io.ObjectOutputStream;
import java.net.InetAddress;

import org.apache.log4j.net.SocketAppender;

/**
 * The socket appender: a copy of the served library's, which sends the events to a log server.
 */
public final class TcpLogAppender extends SocketAppender {

    public ObjectOutputStream outputStream;
    private boolean connected;
    public int bufferSize;
    public InetAddress address;
    /**
     * Static, so one default port is shared by every appender.
     */
    private static int port = 4560;
    private int retryCount;
    private static String localNamePrefix = "_log4j_obj_tcpconnect_appender.local.";
    private String host;
    private String localName;
    private static int protocolVersion = 1;
    private boolean closed;
    /**
     * 30000 ms is 30 seconds, and this value is also shared by all instances.
     */
    private static int reconnectDelayMillis = 30000;
    public ReconnectThread layout;
    public int timeoutMillis;
}
