/*
 * An IllegalArgumentException whose message comes from a format string in the shared table. It is
 * filled with the CompositeMessage plus, depending on the constructor, a cause, an index or a
 * detail string.
 */
package unnamed;

public final class FormattedIllegalArgumentException extends IllegalArgumentException {
   public FormattedIllegalArgumentException(CompositeMessage message, Throwable cause) {
      super(String.format(StringConstants.strings[98], new Object[]{message}), cause);
   }

   public FormattedIllegalArgumentException(CompositeMessage message, int index) {
      // The index is the first format argument and the message the second, the reverse of the
      // other constructors.
      super(String.format(StringConstants.strings[97], new Object[]{Integer.valueOf(index), message}));
   }

   public FormattedIllegalArgumentException(CompositeMessage message, String detail) {
      super(String.format(StringConstants.strings[96], new Object[]{message, detail}));
   }
}
