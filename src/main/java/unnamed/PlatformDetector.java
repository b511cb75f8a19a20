/*
 * Maps a lowercased system property value to a Platform by substring checks in a fixed order. The
 * first match wins, and two different substrings each lead to LINUX and to FREEBSD.
 */
package unnamed;

public final class PlatformDetector {

    public static Platform detectPlatform() {
      // The property must be set: System.getProperty returns null for an absent key, and
      // toLowerCase would then throw NullPointerException.
      String propertyValue = System.getProperty(LiteralStrings.strings[775]).toLowerCase();
      if(propertyValue.contains(LiteralStrings.strings[795])) {
         return Platform.WINDOWS;
      } else if(propertyValue.contains(LangStrings.strings[328])) {
         return Platform.MAC;
      } else if(propertyValue.contains(LangStrings.strings[329])) {
         return Platform.LINUX;
      } else if(propertyValue.contains(LangStrings.strings[330])) {
         return Platform.LINUX;
      } else if(propertyValue.contains(LangStrings.strings[331])) {
         return Platform.FREEBSD;
      } else if(propertyValue.contains(LangStrings.strings[332])) {
         return Platform.FREEBSD;
      } else {
         return Platform.UNKNOWN;
      }
   }
}
