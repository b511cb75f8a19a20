package unnamed;

import java.util.Map;

/**
 * Button for one saved account of the account list. Signing in needs the sign-in service, which
 * the client does not have: login always fails and the current session stays.
 */
public class AccountButton extends ButtonWidget3 {
   public Map<String, String> account;

   public AccountButton(int buttonId, Map<String, String> account, int x, int y, int width, int height) {
      super(buttonId, x, y, width, height, account.get(StringTable8.strings[512]));
      this.account = account;
   }

   /** Tries to sign in with this account; true when the session changed. */
   public boolean login() {
      return false;
   }
}
