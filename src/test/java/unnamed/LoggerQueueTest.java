package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The loggers that ChannelRegistry hands out before a real logger is set: each call is kept in the
 * registry's queue with all that it was given, to be logged later.
 */
public class LoggerQueueTest {
    @Test
    public void queuedCallKeepsLevelMessageArgumentsThrowableTimeAndThread() {
        ChannelRegistry registry = new ChannelRegistry();
        Throwable thrown = new IllegalStateException();
        long before = System.currentTimeMillis();
        registry.getLogger("net").logError("failed", thrown);
        registry.getLogger("net").logFormat("{} of {}", 1, 2);

        ErrorRecord error = registry.pending.poll();
        assertSame(registry.getLogger("net"), error.logger);
        assertEquals(BoxType.ERROR, error.detail);
        assertEquals("failed", error.message);
        assertSame(thrown, error.cause);
        assertTrue(error.timestamp >= before);
        assertEquals(Thread.currentThread().getName(), error.label);
        assertArrayEquals(new Object[] {1, 2}, registry.pending.poll().arguments);
    }
}
