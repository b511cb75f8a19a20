/*
 * Guava Function that casts its input to TagCollection and returns its iterator.
 */
package unnamed;

import com.google.common.base.Function;

public final class IteratorFunction implements Function {
    public final Object apply(Object o) {
        TagCollection tags;
        return (tags = (TagCollection) o).iterator();
    }
}
