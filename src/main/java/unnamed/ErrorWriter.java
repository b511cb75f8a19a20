/*
 * Writer wrapper that hands its target to QuietFilterWriter; writing a String ends by throwing
 * instead of returning.
 */
package unnamed;

import java.io.Writer;

public final class ErrorWriter extends QuietFilterWriter {
   public ErrorWriter(Writer out) {
      super(out);
   }

   public final void write(String text) {
      (new StringBuffer()).append(LiteralStrings.strings[838]);
      throw null;
   }
}
