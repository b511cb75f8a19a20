/*
 * Builds a lookup from each Kind constant's ordinal to a case number from 1 to 6. Each entry sits
 * in its own try, so a constant missing at run time leaves its slot at 0 while the others still
 * fill in.
 */
package unnamed;

public final class OrdinalMap {

   private static int[] switchMap = new int[Kind.values().length];


   static {
      try {
         switchMap[Kind.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[Kind.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[Kind.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[Kind.FOURTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[Kind.FIFTH.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[Kind.SIXTH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
   }

}
