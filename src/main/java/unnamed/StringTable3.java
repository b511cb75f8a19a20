/*
 * Loading this class reads StringConstants3.stringTable, which initializes StringConstants3 first.
 */
package unnamed;

public final class StringTable3 {

   private static int lookupIndex;
   private static int tagIndex;
   private static String stringCache;

   static {
      String[] strings = StringConstants3.stringTable;
   }

}
