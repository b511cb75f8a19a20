package unnamed;

public final class PlatformDetector {
    private PlatformInfo info;
    private ArchitectureInfo architecture;
    private VersionInfo version;

    public static Platform detectPlatform() {
      // If the property is unset, getProperty returns null and toLowerCase throws. The value is
      // lower-cased, so the markers must be lowercase. The first match wins, so the order matters.
      String propertyValue = System.getProperty(StringTable.ColorTable[775]).toLowerCase();
      if(propertyValue.contains(StringTable.ColorTable[795])) {
         return Platform.WINDOWS;
      } else if(propertyValue.contains(StringTable2.strings[328])) {
         return Platform.MAC;
      } else if(propertyValue.contains(StringTable2.strings[329])) {
         return Platform.LINUX;
      } else if(propertyValue.contains(StringTable2.strings[330])) {
         return Platform.LINUX;
      } else if(propertyValue.contains(StringTable2.strings[331])) {
         return Platform.FREEBSD;
      } else if(propertyValue.contains(StringTable2.strings[332])) {
         return Platform.FREEBSD;
      } else {
         return Platform.UNKNOWN;
      }
   }
}
