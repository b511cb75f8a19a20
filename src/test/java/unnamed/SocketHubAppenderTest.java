package unnamed;

import static org.junit.Assert.*;

import java.io.ObjectInputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * The logging library's socket hub: an event logged through the hub appender reaches a viewer
 * that connects to the hub's port afterwards, replayed from the hub's buffer; the socket appender's
 * reconnect thread connects it to its log server.
 */
public class SocketHubAppenderTest {
    @Test
    public void loggedEventReachesViewer() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        SocketHubAppender hub = new SocketHubAppender();
        hub.setPort(port);
        hub.setBufferSize(10);
        hub.activateOptions();
        Logger logger = Logger.getLogger("hub.test");
        logger.addAppender(hub);
        logger.warn("to the viewer");
        Socket viewer = null;
        for (int tries = 0; viewer == null; tries++) {
            try {
                viewer = new Socket("localhost", port);
            } catch (ConnectException e) {
                if (tries == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        LoggingEvent event = (LoggingEvent) new ObjectInputStream(viewer.getInputStream()).readObject();
        assertEquals("to the viewer", event.getMessage());
        assertEquals(Level.WARN, event.getLevel());
        viewer.close();
    }

    @Test
    public void reconnectThreadConnectsTheSocketAppender() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            TcpLogAppender appender = new TcpLogAppender();
            appender.setRemoteHost("localhost");
            appender.setPort(server.getLocalPort());
            appender.setReconnectionDelay(1);
            new ReconnectThread(appender).run();
            assertNotNull(appender.outputStream);
            new ObjectInputStream(server.accept().getInputStream()).close();
        }
    }
}
