package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A server world's entity tracker: one TrackerEntry per tracked entity, ticked by the server
 * loop, and the packets that go to the players tracking an entity.
 */
public final class WorldRegion {
   public ServerWorld world;
   public Set entries = new HashSet();
   private Map<Integer, TrackerEntry> byId = new HashMap<>();

   public WorldRegion(ServerWorld world) {
      this.world = world;
   }

   // The tracked world's seed and total time, under the names the portal cache reads them.
   public final long getSeed() {
      return this.world.worldInfo.getSeed();
   }

   public final long getTimestamp() {
      return this.world.worldInfo.getTotalTime();
   }

   public final void track(Entity entity, int trackingRange, int updateFrequency, boolean sendVelocity) {
      TrackerEntry entry = new TrackerEntry(entity, trackingRange, updateFrequency, sendVelocity);
      this.entries.add(entry);
      this.byId.put(entity.entityId, entry);
   }

   public final void untrackEntity(Entity entity) {
      TrackerEntry entry = this.byId.remove(entity.entityId);
      if (entry != null) {
         this.entries.remove(entry);
         for (ServerPlayer player : (Set<ServerPlayer>)entry.trackingPlayers) {
            player.unwatch(entity);
         }
      }
   }

   public final void removePlayerFromTrackers(ServerPlayer player) {
      for (TrackerEntry entry : (Set<TrackerEntry>)this.entries) {
         if (entry.trackingPlayers.remove(player)) {
            player.unwatch(entry.entity);
         }
      }
   }

   public final void sendToTracking(Entity entity, Packet packet) {
      TrackerEntry entry = this.byId.get(entity.entityId);
      if (entry != null) {
         entry.sendToTrackers(packet);
      }
   }

   public final void sendToTrackingAndSelf(Entity entity, Packet packet) {
      TrackerEntry entry = this.byId.get(entity.entityId);
      if (entry != null) {
         entry.sendPacket(packet);
      }
   }

   public final void sendChunkEntities(ServerPlayer player, WorldChunk chunk) {
      for (TrackerEntry entry : (Set<TrackerEntry>)this.entries) {
         if (entry.entity != player && entry.entity.chunkX == chunk.chunkX && entry.entity.chunkZ == chunk.chunkZ) {
            entry.updatePlayer(player);
         }
      }
   }
}
