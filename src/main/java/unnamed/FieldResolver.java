package unnamed;

import java.lang.reflect.Field;

/**
 * Finds a field of a lazily loaded class by its name.
 */
public final class FieldResolver implements FieldHolder {
   private LazyClass source;
   private String name;

   /**
    * Null when the class is not loaded or declares no field of that name.
    */
   @Override
   public final Field getField() {
      Class loaded = this.source.getLoadedClass();
      if (loaded == null) {
         return null;
      }
      try {
         return loaded.getDeclaredField(this.name);
      } catch (NoSuchFieldException e) {
         return null;
      }
   }

   public FieldResolver(LazyClass source, String name) {
      this.source = source;
      this.name = name;
   }
}
