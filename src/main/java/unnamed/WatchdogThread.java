/*
 * Runs an endless background loop that checks the audio system's current entry about once a
 * second. Exceptions are printed and followed by a one-second pause, so the loop never ends.
 */
package unnamed;

import java.time.Duration;
import java.time.LocalDateTime;

public final class WatchdogThread extends Thread
{
    // Reloads the current entry once it is older than its interval plus two seconds.
    @Override
    public final void run()
    {
        while (true)
        {
            try
            {
                ClientMain context = ClientMain.getInstance();
                AudioSystem2 audioSystem = context.audioSystem;
                ResourceEntry3 entry;

                if ((entry = audioSystem.current) != null)
                {
                    // Elapsed time is cut to whole seconds: with an interval of 30, reloading
                    // needs at least 32 full seconds, and 31.9 seconds does not trigger it.
                    if (entry.getDate() != null && Duration.between(entry.getDate(), LocalDateTime.now()).toMillis() / 1000L >= entry.getLabelValue() + 2)
                    {
                        entry.loadFromXml();
                        // After a reload the loop waits five seconds in total before checking
                        // again.
                        Thread.sleep(4000L);
                    }
                }

                Thread.sleep(1000L);
            }
            catch (Exception e)
            {
                e.printStackTrace();

                try
                {
                    Thread.sleep(1000L);
                }
                catch (InterruptedException ie)
                {
                    ie.printStackTrace();
                }
            }
        }
    }
}
