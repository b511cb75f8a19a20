/*
 * Describes the generic type Map<String, Bucket> as a reflective ParameterizedType, so code that
 * takes a java.lang.reflect.Type can be given a map type with those type arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class MapParameterizedType implements ParameterizedType
{

    @Override
    public final Type getRawType() {
        return Map.class;
    }

    @Override
    public final Type getOwnerType() {
        // Map is a top-level interface, so it has no owner type.
        return null;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // A new array is built on every call.
        return new Type[] { String.class, Bucket.class };
    }
}
