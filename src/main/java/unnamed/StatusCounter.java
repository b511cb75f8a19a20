/*
 * Adds a theme, a serializer, a count and two fixed status strings to EntityStatsState, and
 * declares no methods.
 */
package unnamed;

public final class StatusCounter extends EntityStatsState {
   private static String okString = "OK";
   private EntryTheme theme;
   private static String rollOver = "RollOver";
   private int count;
   private Serializer serializer;
}
