package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;

public final class ReconnectThread extends Thread {
    private ConnectionHandler handler;
    public boolean running;

    public final void run() {
        // The body runs only while running is false.
        if (!running) {
            try {
                // lets the ConnectException and IOException handlers below compile
                if (false) {
                    throw (ConnectException) null;
                }
                // This call is what lets the InterruptedException handler compile.
                sleep(0L);
                new StringBuffer().append(LiteralStrings.strings[495]);
                ConnectionHandler handler = this.handler;
                throw null;
            } catch (InterruptedException ex) {
                // Interruption ends the thread after logging, with no retry.
                LogUtil.log(LiteralStrings.strings[497]);
                return;
            } catch (ConnectException ex) {
                new StringBuffer().append(LiteralStrings.strings[498]);
                ConnectionHandler handler = this.handler;
                throw null;
            } catch (IOException ex) {
                // Re-sets the interrupt flag so later code can still see the interruption.
                if (ex instanceof InterruptedIOException) {
                    Thread.currentThread().interrupt();
                }

                new StringBuffer().append(LiteralStrings.strings[500]);
                ConnectionHandler handler = this.handler;
                throw null;
            }
        }
    }
}
