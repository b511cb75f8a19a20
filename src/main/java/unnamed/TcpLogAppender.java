package unnamed;

import java.io.ObjectOutputStream;
import java.net.InetAddress;

public final class TcpLogAppender extends AbstractAppender {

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
