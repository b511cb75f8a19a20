/*
 * Builds a static table from each ComponentKind constant's ordinal to a fixed number from 1 to 14,
 * so an enum value can be turned into a small integer case number.
 */
package unnamed;

public final class EnumOrdinalMap {
   /**
    * Sized from the enum's runtime constant count, so every ordinal has a slot; any ordinal not
    * assigned below keeps the default 0.
    */
   public static int[] ordinalMap = new int[ComponentKind.values().length];

   static {
      // Each assignment has its own catch, so if one named constant is absent from the enum at run
      // time only that entry is skipped and the rest of the table still fills.
      try {
         ordinalMap[ComponentKind.KIND_1.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_2.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_3.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_4.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_5.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_6.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_7.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_8.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_9.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_10.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_11.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_12.ordinal()] = 12;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_13.ordinal()] = 13;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[ComponentKind.KIND_14.ordinal()] = 14;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
