/*
 * Loads a native library once, while the class initializes. Candidate names come from a system
 * property, or from three fixed names when reading the property is denied; the first candidate
 * that loads wins, otherwise a fixed fallback is loaded.
 */
package unnamed;

public final class NativeLibraryLoader {
   private int counter;
   private SettingsDefaults defaults;
   private ResourceLoader3 loader;
   private String libraryName;
   private String version;
   private ComponentSet set;

   static {
      String[] libraries;
      try {
         String customLibrary = System.getProperty(LangStrings.strings[866]);
         libraries = new String[]{customLibrary};
      } catch (SecurityException e) {
         // Reached when a security manager forbids reading the property.
         libraries = new String[]{StringTable8.strings[42], StringTable8.strings[43], StringTable8.strings[44]};
      }

      // try each candidate in turn, falling back to the default library
      boolean loaded = false;
      int i = 0;

      for(; i < libraries.length; ++i) {
         try {
            System.loadLibrary(StringTable8.strings[45] + libraries[i]);
            loaded = true;
            break;
         } catch (UnsatisfiedLinkError e) {
            // try the next candidate
         }
      }

      // The fallback load is outside any try, so its UnsatisfiedLinkError escapes the static
      // initializer and the class fails to initialize.
      if (!loaded) {
         System.loadLibrary(StringTable8.strings[46]);
      }

   }

   public final void finalize() {
      throw null;
   }
}
