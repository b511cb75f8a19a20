/*
 * Gets a lookup result back to the caller through slot 0 of the caller's array. That array must
 * have at least one element.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

public final class SingleProfileCallback implements ProfileLookupCallback {
   private GameProfile[] profiles;

   public final void onProfileLookupFailed(GameProfile profile, Exception exception) {
      // A failure clears the slot, so the caller reads null afterwards.
      this.profiles[0] = null;
   }

   public SingleProfileCallback(GameProfile[] profiles) {
      this.profiles = profiles;
   }

   @Override
   public final void onProfileLookupSucceeded(GameProfile profile) {
      this.profiles[0] = profile;
   }
}
