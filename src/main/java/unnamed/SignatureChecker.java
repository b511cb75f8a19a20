/*
 * Reports, as one of two fixed strings, whether the GameClient class has signers; Class.getSigners
 * returns null when the class is unsigned.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SignatureChecker implements Callable {
   @Override
   public final Object call() {
      String value;
      if (!(value = StringTable12.strings[150]).equals(StringTable12.strings[150])) {
         return StringTable4.strings[482] + value + LiteralStrings.strings[537];
      } else {
         return GameClient.class.getSigners() == null ? StringTable4.strings[484] : StringTable11.strings[132];
      }
   }

   public SignatureChecker(GameClient client) {
   }
}
