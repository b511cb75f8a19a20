/*
 * Callable that finds the tag stored under key in the CompoundTag's map and returns the Tag.labels
 * entry indexed by that tag's id.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable
{
    private String key;
    private CompoundTag source;
    
    @Override
    public final Object call() {
        return Tag.labels[((Tag)CompoundTag.getTagMap(this.source).get(this.key)).getId()];
    }
    
    public LookupCallable(final CompoundTag source, final String key) {
        this.source = source;
        this.key = key;
    }
}
