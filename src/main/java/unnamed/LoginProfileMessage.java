/*
 * Carries a profile by name alone: write sends only the profile name, and read rebuilds a
 * GameProfile with a null id from a string read with limit 16.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public final class LoginProfileMessage extends Packet {
   private SessionData handler;
   public GameProfile profile;

   public LoginProfileMessage(GameProfile profile) {
      this.profile = profile;
   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      this.profile = new GameProfile(null, buffer.readString(16));
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      buffer.writeString(this.profile.getName());
   }

   /**
    * The visitor must be an EventHandler2, or the cast throws.
    */
   @Override
   public final void accept(PacketVisitor visitor) {
      ((EventHandler2)visitor).handleMessage(this);
   }

   public LoginProfileMessage() {
   }
}
