/*
 * Guava Function that copies a TagCollection and appends to the copy the values of the copy's own
 * type, returning the copy.
 */
package unnamed;

import com.google.common.base.Function;

public final class ValueResolver implements Function {
    @Override
    public final Object apply(Object o) {
        // Any argument that is not a TagCollection fails here with a ClassCastException.
        TagCollection source = (TagCollection) o;
        TagCollection copy = source.copy();
        copy.append(copy.getType().getValues());
        return copy;
    }
}
