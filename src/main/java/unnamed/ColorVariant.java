/*
 * Defines a fixed set of named variants, each pairing a name from the shared string table with an
 * ordinal, all built once during class initialization. The static block gathers every variant into
 * allValues, indexes them by name in BY_KEY and maps each one to black in COLORS, which getLookup
 * hands out. Equality and hashing rest on the ordinal alone, so lookups by variant follow the
 * ordinal rather than the identity or the name.
 */
package unnamed;

import java.awt.Color;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ColorVariant implements Serializable {
   private static ColorVariant ULTRA;
   private static ColorVariant EXTRA;
   private int ordinal;
   private static ColorVariant SHORT;
   private static ColorVariant LONG;
   private static ColorVariant MID;
   private static Map BY_NAME;
   /**
    * NONE and LOW are set here, ahead of the static block in source order, so they already hold
    * values when the block places them into the arrays.
    */
   public static ColorVariant NONE = new ColorVariant(LangStrings.strings[947], 0);
   private static ColorVariant CUSTOM;
   private static ColorVariant[] extraValues;
   private Packet properties;
   private static ColorVariant[] allValues;
   private static Map COLORS;
   private static Map BY_KEY;
   public static ColorVariant MEDIUM;
   public String name;
   public static ColorVariant HIGH;
   public static ColorVariant LOW = new ColorVariant(LangStrings.strings[948], 1);
   public static ColorVariant MAX;
   private static ColorVariant[] cachedValues;

   public final String toString() {
      return this.name;
   }

   private ColorVariant(String name, int ordinal) {
      this.name = name;
      this.ordinal = ordinal;
   }

   /**
    * Hashing uses the ordinal, as equals does, so variants that compare equal share a hash code.
    */
   public final int hashCode() {
      return this.ordinal;
   }

   // Equality is decided by the ordinal only, not by the name.
   public final boolean equals(Object other) {
      boolean same = false;
      if (other instanceof ColorVariant) {
         ColorVariant self = this;
         ColorVariant that = (ColorVariant)other;
         if (self.ordinal == that.ordinal) {
            same = true;
         }
      }

      return same;
   }

   /**
    * Returns the COLORS field itself, so any change made through the returned map is seen by every
    * caller.
    */
   public static Map getLookup() {
      return COLORS;
   }

   static {
      // Runs after the field initializers above; each variant takes its text from the string table
      // and a fixed ordinal.
      MEDIUM = new ColorVariant(LangStrings.strings[949], 2);
      HIGH = new ColorVariant(LangStrings.strings[950], 3);
      MAX = new ColorVariant(LangStrings.strings[951], 4);
      SHORT = new ColorVariant(LangStrings.strings[952], 1);
      MID = new ColorVariant(LangStrings.strings[953], 2);
      LONG = new ColorVariant(LangStrings.strings[954], 4);
      EXTRA = new ColorVariant(LangStrings.strings[955], 5);
      ULTRA = new ColorVariant(LangStrings.strings[956], 6);
      CUSTOM = new ColorVariant(LangStrings.strings[957], 7);
      BY_NAME = new HashMap();
      ColorVariant[] scaleValues = new ColorVariant[]{NONE, LOW, MEDIUM, HIGH, MAX};
      ColorVariant[] rangeValues = new ColorVariant[]{SHORT, MID, HIGH, LONG, EXTRA, ULTRA, CUSTOM};
      allValues = new ColorVariant[]{NONE, LOW, MEDIUM, HIGH, MAX, SHORT, MID, LONG, EXTRA, ULTRA, CUSTOM};
      BY_KEY = new HashMap();

      for(int i = 0; i < allValues.length; ++i) {
         BY_KEY.put((allValues[i]).name, allValues[i]);
      }

      COLORS = new HashMap();

      // Variants that share an ordinal count as one key here, so a later put only replaces the
      // value stored under the key already present.
      for(int i = 0; i < allValues.length; ++i) {
         COLORS.put(allValues[i], Color.black);
      }

   }
}
