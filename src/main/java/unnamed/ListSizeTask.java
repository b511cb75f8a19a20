/*
 * Reports a world's living entities as text when called: the count, a separator string, then the
 * list's own toString.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ListSizeTask implements Callable
{
    private World source;
    
    public ListSizeTask(final World world) {
        this.source = world;
    }
    
    @Override
    public final Object call() {
        return this.source.livingEntities.size() + StringTable7.strings[356] + this.source.livingEntities.toString();
    }
}
