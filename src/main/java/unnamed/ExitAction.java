/*
 * Swing action that exits the process when fired, held as one shared INSTANCE whose TypeKey is
 * built once from a class named in the string table.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ExitAction extends AbstractAction {
   private static TypeKey typeKey;
   public static ExitAction INSTANCE;
   private static Class cachedClass;

   private static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // A missing class surfaces as NoClassDefFoundError with the original exception kept as
         // its cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   public final void actionPerformed(ActionEvent event) {
      // Runs before System.exit, so whatever this call does happens before the JVM stops with
      // status 0.
      typeKey.loadClass(StringTable7.strings[817]);
      System.exit(0);
   }

   static {
      Class type;
      // The class is resolved at most once and then reused from cachedClass.
      if((type = cachedClass) == null) {
         type = (cachedClass = loadClass(StringTable7.strings[818]));
      }

      typeKey = TypeKey.fromClass(type);
      INSTANCE = new ExitAction();
   }

}
