/*
 * Final FormatException subclass whose no-argument constructor supplies a fixed pooled message.
 */
package unnamed;

public final class FormattedException extends FormatException {
   public FormattedException(String s, Object... o) {
      super(s, o);
   }

   public FormattedException() {
      this(StringTable9.strings[767]);
   }
}
