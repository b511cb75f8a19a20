/*
 * Declares worker state only: a thread, a handler, tasks, a running flag, a counter and a pending
 * Vector.
 */
package unnamed;

import java.util.Vector;

public final class LightUpdateWorker {
    private SocketHubAppender handler;
    private Thread thread;
    private ShaderPackNameGui tasks;
    private boolean running;
    private int counter;
    private Vector pending;
}
