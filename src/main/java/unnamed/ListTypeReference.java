/*
 * Describes the generic type List<ProfileRecord2> at runtime for code that needs its element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class ListTypeReference implements ParameterizedType
{
    @Override
    public final Type[] getActualTypeArguments() {
        return new Type[] { ProfileRecord2.class };
    }
    
    @Override
    public final Type getOwnerType() {
        // A null owner marks List as a top-level type, not a nested one.
        return null;
    }
    
    @Override
    public final Type getRawType() {
        return (Type)List.class;
    }
}
