/*
 * Creates threads through the JVM default factory and renames each one to the prefix, a table
 * string and a counter. The threads of one factory are numbered 1, 2, 3 in the order they are
 * created.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    private ContextHolder unusedHolder;
    private AtomicInteger threadCount;
    private ThreadFactory defaultFactory;
    private String namePrefix;

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread;
        (thread = this.defaultFactory.newThread(runnable)).setName(this.namePrefix + LiteralStrings.strings[183] + this.threadCount.getAndIncrement());
        return thread;
    }

    public NamedThreadFactory(String name)
    {
        this.defaultFactory = Executors.defaultThreadFactory();
        // The counter starts at 1, and getAndIncrement gives each concurrent call its own number.
        this.threadCount = new AtomicInteger(1);
        this.namePrefix = name;
    }
}
