/*
 * Describes the generic type List<JsonPayload> as a hand-built ParameterizedType for
 * reflection-based code.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class ListType implements ParameterizedType {
   @Override
   public final Type[] getActualTypeArguments() {
      return new Type[]{JsonPayload.class};
   }

   @Override
   public final Type getOwnerType() {
      // Null means List has no enclosing owner type.
      return null;
   }

   @Override
   public final Type getRawType() {
      return List.class;
   }
}
