/*
 * Wraps a FieldHolder that finds a reflective Field and resolves it at most once. The first
 * getField call asks the locator, makes a non-null result accessible and caches it, and later
 * calls return the cache, a null result included. Constructors adapt a Field, a class with a type
 * and index, or a class with a name into a locator, and resolve at once unless lazy is true.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor {

   private PacketSyncHandler field;
   private FieldHolder locator = null;
   private MenuScreen7 menu;
   private boolean resolved = false;
   private TimedSpriteRenderer spriteRenderer;
   private TableModelBridge tableModel;
   private Field cachedField = null;


   public final boolean hasField() {
      if(getField() != null) {
         return true;
      }

      return false;
   }


   public final Field getField() {
      if(this.resolved) {
         return this.cachedField;
      } else {
         // Set before the lookup, so a null result or a thrown exception is never retried; later
         // calls return the cached value.
         this.resolved = true;
         this.cachedField = this.locator.getField();
         if(this.cachedField != null) {
            this.cachedField.setAccessible(true);
         }

         return this.cachedField;
      }
   }


   public FieldAccessor(Field field) {
      this(new ReflectedField(field));
   }


   public FieldAccessor(FieldHolder locator) {
      this(locator, false);
   }


   public FieldAccessor(FieldHolder locator, boolean lazy) {
      this.locator = locator;
      if(!lazy) {
         this.getField();
      }

   }


   public FieldAccessor(LazyClass source, Class type) {
      this(source, type, 0);
   }


   public FieldAccessor(LazyClass source, Class type, int index) {
      this(new TypedFieldLocator(source, type, index));
   }


   public FieldAccessor(LazyClass source, String name) {
      this(new FieldResolver(source, name));
   }


   public FieldAccessor(LazyClass source, String name, boolean lazy) {
      this(new FieldResolver(source, name), lazy);
   }

   /**
    * isReady, isAvailable and isEnabled all resolve the field on first use and report whether one
    * was found.
    */
   public final boolean isReady() {
      return hasField();
   }

   public final boolean isAvailable() {
      return hasField();
   }

   public final boolean isEnabled() {
      return hasField();
   }
}
