/*
 * Player list for a RelayConnection server with a view distance of 10. When the player named
 * serverOwner is saved, sendCompoundTag writes into a new tag that getHostPlayerData then returns,
 * and afterwards the normal save runs. A login under the owner's name, compared without case, gets
 * a fixed rejection while that name is online.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public final class LoginHandler extends PlayerList {
   private CornerPiece cornerPiece;
   private ChunkLoader chunkLoader;
   private CompoundTag compoundTag;

   @Override
   public final CompoundTag getHostPlayerData() {
      return this.compoundTag;
   }

   @Override
   public final void savePlayer(ServerPlayer player) {
      if (player.getPlayerName().equals(this.getServer().serverOwner)) {
         // A fresh tag each save replaces the old one, and getHostPlayerData returns null until
         // the owner is first saved.
         this.compoundTag = new CompoundTag();
         player.sendCompoundTag(this.compoundTag);
      }

      super.savePlayer(player);
   }

   @Override
   public final RelayConnection getServer() {
      return (RelayConnection) super.getServer();
   }

   public LoginHandler(RelayConnection server) {
      super(server);
      this.setViewDistance(10);
   }

   @Override
   public final String getLoginRejection(SocketAddress address, GameProfile profile) {
      return profile.getName().equalsIgnoreCase(((RelayConnection) super.getServer()).serverOwner) && this.getPlayerByUsername(profile.getName()) != null
         ? StringTable4.strings[866]
         : super.getLoginRejection(address, profile);
   }
}
