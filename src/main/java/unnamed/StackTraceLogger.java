/*
 * Keeps one static StringWriter and a PrintWriter over it. Anything printed through writer
 * collects as text in buffer, shared by every instance.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceLogger extends BaseRecord {
   private static StringWriter buffer = new StringWriter();
   private static ColorVariant instance = null;
   private SortOrderComparator context;
   private ProfileSerializer frame;
   private static PrintWriter writer;
   private SkullTileRenderer level;
   private ShaderPackNameGui detail;
   private ConnectionStateMap source;

   static {
      // Static initializers run in textual order, so buffer is already set when the writer wraps
      // it.
      writer = new PrintWriter(buffer);
   }
}
