/*
 * Runs ResourceEntry3 jobs on its own thread in arrival order: enqueue appends under the queue's
 * monitor and wakes the worker, and run waits for entries and calls loadFromXml on each.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public final class TaskWorker extends Thread
{
    private Queue<ResourceEntry3> queue;
    
    public TaskWorker() {
        this.queue = new LinkedList<ResourceEntry3>();
    }
    
    public final void enqueue(final ResourceEntry3 resourceEntry3) {
        synchronized (this.queue) {
            this.queue.offer(resourceEntry3);
            this.queue.notify();
        }
    }
    
    @Override
    public final void run() {
        try {
            while (true) {
                synchronized (this.queue) {
                    // A loop rather than an if, so a wakeup that finds the queue empty waits
                    // again.
                    while (this.queue.isEmpty()) {
                        this.queue.wait();
                    }
                    final ResourceEntry3 resourceEntry3;
                    if ((resourceEntry3 = this.queue.poll()) != null) {
                        // This runs while the lock is held, so enqueue callers block until
                        // loadFromXml returns.
                        resourceEntry3.loadFromXml();
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
