/*
 * Writes a count to the server logger no more than once a second and ignores text, warnings,
 * errors and flushes.
 */
package unnamed;

public final class ThrottledProgressLogger implements LogSink2 {
   private long lastLogTime;

   @Override
   public final void logText(String text) {
   }

   @Override
   public final void flush() {
   }

   @Override
   public final void logCount(int count) {
      // log at most once per second
      if (System.currentTimeMillis() - this.lastLogTime >= 1000L) {
         this.lastLogTime = System.currentTimeMillis();
         MinecraftServer.getLogger().info(StringTable4.strings[396] + count + LiteralStrings.strings[617]);
      }

   }

   @Override
   public final void logError(String text) {
   }

   @Override
   public final void logWarning(String text) {
   }

   public ThrottledProgressLogger(MinecraftServer server) {
      // Starting from construction time means the first count is logged only after a full second
      // has passed.
      this.lastLogTime = System.currentTimeMillis();
   }
}
