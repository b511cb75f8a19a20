/*
 * A thread that sleeps 25 seconds, then tells the client instance to connect; an interrupt or a
 * bad URI only prints a stack trace.
 */
package unnamed;

import java.net.URISyntaxException;

public final class DelayedBrowserThread
extends Thread {
    @Override
    public final void run() {
        try {
            DelayedBrowserThread delayedBrowserThread = this;
            delayedBrowserThread.getClass();
            DelayedBrowserThread.sleep(25000L);
            ClientMain.getInstance().connectNetwork();
        }
        catch (InterruptedException | URISyntaxException exception) {
            exception.printStackTrace();
        }
    }
}
