/*
 * A PrintWriter that cannot be built from outside the class and whose overridden print, println
 * and write variants each throw a NullPointerException through throw null instead of writing.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StubPrintWriter extends PrintWriter {
   // PrintWriter has no no-argument constructor
   private StubPrintWriter() {
      // The StringWriter only satisfies the superclass constructor; no overridden method here
      // writes to it.
      super(new StringWriter());
   }

   public final void print(String x) {
      throw null;
   }

   public final void write(String s) {
      throw null;
   }

   public final void write(char[] buf, int off, int len) {
      throw null;
   }

   public final void println(char[] x) {
      throw null;
   }

   public final void print(char[] s) {
      throw null;
   }

   public final void println(Object x) {
      throw null;
   }

   public final void println(String x) {
      throw null;
   }

   public final void write(String s, int off, int len) {
      throw null;
   }

   public final void write(char[] buf) {
      throw null;
   }

   public final void print(Object obj) {
      throw null;
   }
}
