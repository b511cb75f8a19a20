/*
 * Resolves a declared constructor of a lazily loaded class by exact parameter types, and tries
 * only once. The checked flag caches the outcome, a null failure included, and the constructor
 * runs the lookup eagerly.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorRef {
   public boolean checked;
   private Class[] paramTypes = null;
   private LazyClass source = null;
   public Constructor constructor = null;

   public final Constructor getConstructor() {
      // Once checked is set, the cached value comes back, even when it is null, and no retry is
      // made.
      if(this.checked) {
         return this.constructor;
      } else {
         this.checked = true;
         Class loaded;
         if((loaded = this.source.getLoadedClass()) == null) {
            // An unloaded class yields null, and since checked is already true, later calls also
            // return null.
            return null;
         } else {
            try {
               Class[] types = this.paramTypes;
               Constructor[] declared = loaded.getDeclaredConstructors();

               Constructor found = null;
               for(int index = 0; index < declared.length; ++index) {
                  Constructor candidate;
                  // The first declared constructor whose parameter types match wins.
                  if(ReflectUtil.sameClasses(types, (candidate = declared[index]).getParameterTypes())) {
                     found = candidate;
                     break;
                  }
               }

               this.constructor = found;
               if(this.constructor == null) {
                  Config2.warn(StringTable8.strings[781] + loaded.getName() + StringTable8.strings[782] + Config2.arrayToString((Object[])this.paramTypes));
               }

               if(this.constructor != null) {
                  // Made accessible so non-public constructors can be invoked.
                  this.constructor.setAccessible(true);
               }

            } catch (Throwable e) {
               // Errors are printed and swallowed; if one happens before the assignment,
               // constructor stays null.
               e.printStackTrace();
            }

            return this.constructor;
         }
      }
   }

   public ConstructorRef(LazyClass source, Class[] paramTypes) {
      this.source = source;
      this.paramTypes = paramTypes;
      this.getConstructor();
   }
}
