/*
 * Exception whose no-argument form takes its message from a shared string table.
 */
package unnamed;

public final class LocalizedError extends FormatException {
   public LocalizedError() {
      this(StringTable7.strings[728]);
   }

   public LocalizedError(String msg, Object... params) {
      super(msg, params);
   }
}
