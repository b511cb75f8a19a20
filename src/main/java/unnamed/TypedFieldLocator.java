/*
 * Finds a field by type and position rather than by name. getField takes the loaded class from the
 * LazyClass and counts declared fields whose type is exactly the wanted class. It returns the
 * index-th match made accessible. It returns null if the class isn't loaded, if there is no match
 * (after logging class, type and index), or if reflection throws. The two-argument constructor
 * picks the first match.
 */
package unnamed;

import java.lang.reflect.Field;

public final class TypedFieldLocator implements FieldHolder {
   private LazyClass source = null;
   private Class type = null;
   private int index = 0;

   @Override
   public final Field getField() {
      Class publicClass = this.source.getLoadedClass();
      if (publicClass == null) {
         return null;
      } else {
         try {
            Field[] fields = publicClass.getDeclaredFields();
            int counter = 0;

            // Returns the index-th declared field of the wanted type
            for(int i = 0; i < fields.length; ++i) {
               Field field = fields[i];
               // Exact class identity, so int.class does not match Integer fields and a supertype
               // does not match subclass-typed fields.
               if (field.getType() == this.type) {
                  // Example: with fields String a, int b, String c, type String and index 1, a
                  // bumps the counter to 1, b is skipped, and c is returned.
                  if (counter == this.index) {
                     field.setAccessible(true);
                     return field;
                  }

                  ++counter;
               }
            }

            DisplayConfig.logError(StringTable8.strings[54] + publicClass.getName() + StringTable8.strings[55] + this.type + StringTable8.strings[56] + this.index + LiteralStrings.strings[56]);
            return null;
         } catch (SecurityException e) {
            e.printStackTrace();
         } catch (Throwable e) {
            e.printStackTrace();
         }

         return null;
      }
   }

   public TypedFieldLocator(LazyClass source, Class type) {
      this(source, type, 0);
   }

   public TypedFieldLocator(LazyClass source, Class type, int index) {
      this.source = source;
      this.type = type;
      this.index = index;
   }
}
