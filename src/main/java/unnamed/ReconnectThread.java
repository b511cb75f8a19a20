/*
 * Reconnects a TCP log appender in the background. After each reconnection delay it opens a socket
 * to the appender's host and port, gives the appender a flushed object stream, and stops. Refused
 * connections and other I/O errors are logged and retried. An interrupt during the sleep ends the
 * thread. Setting running to true stops the loop before its next attempt.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.Socket;

public final class ReconnectThread extends Thread {
    private TcpLogAppender handler;
    public boolean running;

    public ReconnectThread(TcpLogAppender handler) {
        this.handler = handler;
    }

    public final void run() {
        // Tries again after each delay until a connection is made or running is set.
        while (!running) {
            try {
                sleep(handler.getReconnectionDelay());
                LogUtil.log(new StringBuffer().append(LiteralStrings.strings[495]).append(handler.getRemoteHost()).toString());
                Socket socket = new Socket(handler.getRemoteHost(), handler.getPort());
                // The appender takes the new stream, and this thread is no longer its pending one.
                handler.outputStream = new ObjectOutputStream(socket.getOutputStream());
                handler.layout = null;
                handler.outputStream.flush();
                LogUtil.log(LiteralStrings.strings[496]);
                break;
            } catch (InterruptedException ex) {
                LogUtil.log(LiteralStrings.strings[497]);
                return;
            } catch (ConnectException ex) {
                LogUtil.log(new StringBuffer().append(LiteralStrings.strings[498]).append(handler.getRemoteHost()).append(LiteralStrings.strings[499]).toString());
            } catch (IOException ex) {
                if (ex instanceof InterruptedIOException) {
                    // Restores the interrupt flag, so the next sleep throws InterruptedException
                    // at once and the thread exits through the branch above.
                    Thread.currentThread().interrupt();
                }

                LogUtil.log(new StringBuffer().append(LiteralStrings.strings[500]).append(handler.getRemoteHost()).append(LiteralStrings.strings[501]).append(ex).toString());
            }
        }
    }
}
