package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dedicated thread for processing deferred tasks.
 * Iterates through its {@code tasks} list, checks {@code isAvailable()},
 * and removes tasks for which it returns false.
 */
public final class TaskPumpThread implements Runnable
{
    public static TaskPumpThread instance = new TaskPumpThread();

    public volatile boolean fastMode;
    public volatile long lastTickTime;

    public volatile long completedCount;
    public List tasks = Collections.synchronizedList(new ArrayList());
    private TypedSlot worker;
    private MotionState currentTask;

    /**
     * Creates and starts the task pump thread.
     */
    public TaskPumpThread()
    {
        // The thread starts from the constructor, so creating the static instance at class load
        // already starts it.
        Thread thread = new Thread(this, ConstantStrings.stringPool[683]);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public final void run()
    {
        while (true)
        {
            TaskPumpThread gtm = this;

            // Process pending tasks
            //
            for (int idx = 0; idx < gtm.tasks.size(); ++idx)
            {
                Availability obj = (Availability)gtm.tasks.get(idx);
                boolean isReady = obj.isAvailable();

                // Tasks that report not available are dropped and counted as completed.
                if (!isReady)
                {
                    // Stepping idx back keeps the element that shifts into this slot from being
                    // skipped.
                    gtm.tasks.remove(idx--);
                    gtm.completedCount += 1L;
                }

                try
                {
                    // fastMode adjusts sleep interval
                    //
                    Thread.sleep(gtm.fastMode ? 0L : 10L);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only logged, and the loop keeps running.
                    e.printStackTrace();
                }
            }

            // Sleep longer when idle
            //
            if (gtm.tasks.isEmpty())
            {
                try
                {
                    // Backs off while idle so an empty list does not spin the loop.
                    Thread.sleep(25L);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
