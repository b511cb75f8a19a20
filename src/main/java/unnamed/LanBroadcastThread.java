/*
 * Repeatedly sends one UDP datagram from a daemon thread to the host named by a string-table
 * entry. The datagram is built once from the message and secret wrapped in marker strings, and
 * static helpers cut a field back out of such a marked string. The constructor opens the socket
 * and names the thread. run() loops until interrupt() clears the running flag or a send fails,
 * then closes the socket.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A daemon thread that sends the message and secret as a UDP datagram
 * to port 4445 every 1.5 seconds until it is interrupted.
 */
public final class LanBroadcastThread extends Thread {
    /**
     * Shared across instances so each new thread gets a distinct numeric suffix in its name.
     */
    private static AtomicInteger threadCount;
    private static Logger log;
    private String message;
    private String secret;
    private DatagramSocket socket;
    /**
     * Cleared by interrupt(). The loop checks it as well as the interrupt flag, because an
     * interrupt that arrives during sleep is swallowed and clears that flag.
     */
    private boolean running;
    
    static {
        LanBroadcastThread.threadCount = new AtomicInteger(0);
        LanBroadcastThread.log = LogManager.getLogger();
    }
    
    /**
     * Returns the text between the first opening marker and the next closing marker after it, or a
     * fixed string-table value when either marker is absent.
     */
    public static String extractBetween(final String str) {
        int i;
        if ((i = str.indexOf(StringConstants3.stringTable[337])) < 0) {
            return StringConstants3.stringTable[340];
        }
        int j;
        // The search starts past the opening marker, so a found index is never below i; j < i only
        // when indexOf returns -1.
        if ((j = str.indexOf(StringConstants3.stringTable[341], i + StringConstants3.stringTable[337].length())) < i) {
            return StringConstants3.stringTable[340];
        }
        return str.substring(i + StringConstants3.stringTable[337].length(), j);
    }
    
    @Override
    public final void interrupt() {
        super.interrupt();
        this.running = false;
    }
    
    /**
     * Returns null unless the string holds exactly one of the first marker, followed by a second
     * marker and then an end marker; the result is the text between the last two.
     */
    public static String extractPayload(final String str) {
        int i;
        if ((i = str.indexOf(StringConstants3.stringTable[341])) < 0) {
            return null;
        }
        int j;
        if ((j = str.indexOf(StringConstants3.stringTable[341], i + StringConstants3.stringTable[341].length())) >= 0) {
            return null;
        }
        int k;
        if ((k = str.indexOf(StringConstants3.stringTable[342], i + StringConstants3.stringTable[341].length())) < 0) {
            return null;
        }
        int l;
        if ((l = str.indexOf(StringConstants3.stringTable[339], k + StringConstants3.stringTable[342].length())) < k) {
            return null;
        }
        return str.substring(k + StringConstants3.stringTable[342].length(), l);
    }
    
    public LanBroadcastThread(final String message, final String secret) throws SocketException {
        super(StringConstants3.stringTable[334] + LanBroadcastThread.threadCount.incrementAndGet());
        this.running = true;
        this.message = message;
        this.secret = secret;
        this.setDaemon(true);
        this.socket = new DatagramSocket();
    }
    
    @Override
    public final void run() {
        final String message = this.message;
        final String secret = this.secret;
        // Encoded once with the platform default charset, so every datagram carries the same
        // bytes.
        final byte[] bytes = (StringConstants3.stringTable[337] + message + StringConstants3.stringTable[338] + secret + StringConstants3.stringTable[339]).getBytes();
        while (!this.isInterrupted() && this.running) {
            try {
                final InetAddress address = InetAddress.getByName(StringConstants3.stringTable[335]);
                final DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, 4445);
                this.socket.send(packet);
            }
            catch (IOException ex) {
                // A failed send ends the loop instead of retrying; the socket is still closed
                // below.
                LanBroadcastThread.log.warn(StringConstants3.stringTable[336] + ex.getMessage());
                break;
            }
            try {
                sleep(1500L);
            }
            catch (InterruptedException ignored) {}
        }
        this.socket.close();
    }
}
