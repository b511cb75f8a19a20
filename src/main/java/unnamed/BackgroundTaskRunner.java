/*
 * Runs submitted tasks one at a time, in submission order, on one worker thread created when the
 * class loads; shutdown lets queued tasks finish but refuses new ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTaskRunner
{
    private static ExecutorService executor;
    private EntryListWidget navigator;
    private TargetSeekGoal seekGoal;
    private ClickWindowPacket clickPacket;
    
    public static void execute(final Runnable runnable) {
        BackgroundTaskRunner.executor.execute(runnable);
    }
    
    /**
     * After this, execute throws RejectedExecutionException for any further task.
     */
    public static void shutdown() {
        BackgroundTaskRunner.executor.shutdown();
    }
    
    static {
        BackgroundTaskRunner.executor = Executors.newSingleThreadExecutor();
    }
}
