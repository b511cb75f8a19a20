/*
 * Keeps a grid of chunk watch entries keyed by chunk coordinates and adds each tracked player as a
 * watcher of every entry in a square of radius lightLevel around them. addLight subscribes a
 * player, sends the centre 3x3 chunks at once and reorders the player's pending chunks into a
 * spiral. removeLight and updateLights remove or resize those subscriptions. refresh is called
 * repeatedly: it flushes queued entries (all entries once more than 8000 clock units have passed)
 * and sends at most one chunk taken from lights. The internal lists and map are exposed through
 * the static accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LightingEngine {
   private static Logger LOGGER = LogManager.getLogger();
   /** The logger under the name that the watch entries hand to unloadChunk. */
   public static Logger lookupLogger = LOGGER;
   /** Absent chunks that a watch entry queues while generation is on, instead of loading them. */
   public final PendingChunkQueue pendingQueue = new PendingChunkQueue();
   public ServerWorld world;
   /**
    * Entries queued for a flush on the next refresh, which clears the list afterwards. getChunks,
    * getDirtyEntries and chunks all return this same list.
    */
   private List chunks;
   private List tiles;
   /**
    * Maps a packed chunk key (see getTile) to its watch entry. tiles holds the same entries in
    * creation order for iteration.
    */
   private LongHashMap tileMap;
   /**
    * Unit steps +x, +z, -x, -z. propagateLight cycles through them in this order to walk a spiral.
    */
   private int[][] directions;
   /**
    * Radius in chunks of each player's watched square, kept within 3..32 by updateLights. The
    * square is 2*lightLevel+1 chunks wide.
    */
   public int lightLevel;
   private List litLights;
   private StatusWindow listener;
   private TargetCommand targetCommand;
   /**
    * Clock time of the last full pass over all entries in refresh.
    */
   private long lastUpdateTime;
   /**
    * Chunk positions waiting to be sent. refresh nulls the slots it consumes or finds stale, then
    * compacts the list.
    */
   public SparseList lights;

   /**
    * Clamps the requested radius, then for each tracked player either adds tickets on the wider
    * square or drops tickets outside the narrower one, and stores the new radius. Example:
    * shrinking from 10 to 8, a player at chunk (0,0) loses (9,0) and (10,-10) but keeps (8,8). The
    * constructor calls this before any player is tracked, so there it only sets lightLevel.
    */
   public final void updateLights(int nauth) {
      nauth = MathHelper2.clampInt(nauth, 3, 32);
      if (nauth != this.lightLevel) {
         int level2 = nauth - this.lightLevel;
         Iterator i = this.litLights.iterator();

         while (i.hasNext()) {
            ServerPlayer player = (ServerPlayer)i.next();
            int px = (int)player.posX >> 4;
            int py = (int)player.posZ >> 4;
            // Growing: every cell of the new square gets an entry, created with tryLoad set. The
            // contains check stops a player being added twice to a cell it already watched.
            if (level2 > 0) {
               for (int x = px - nauth; x <= px + nauth; ++x) {
                  for (int y = py - nauth; y <= py + nauth; ++y) {
                     ChunkWatchEntry tempTile = this.getTile(x, y, true, true);
                     if (!tempTile.watchers.contains(player)) {
                        tempTile.addTicket(player);
                     }
                  }
               }
            } else {
               // Shrinking: walks the old square and removes the player only from cells outside
               // the new one.
               for (int x = px - this.lightLevel; x <= px + this.lightLevel; ++x) {
                  for (int y = py - this.lightLevel; y <= py + this.lightLevel; ++y) {
                     if (!isInRadius(x, y, px, py, nauth)) {
                        // create is true here, so a cell with no entry gets one just so the ticket
                        // can be removed.
                        ChunkWatchEntry tile = this.getTileOrCreate(x, y, true);
                        tile.removeTicket(player, true);
                     }
                  }
               }
            }
         }

         this.lightLevel = nauth;
      }
   }

   /**
    * Chunk 2 gives 32 - 16 = 16, and chunk 0 gives -16.
    */
   public static int toWorldCoord(int chunkCoord) {
      return (chunkCoord << 4) - 16;
   }

   /**
    * Square test with inclusive bounds. Example: (5,0) around (2,0) is inside for lightLevel 3
    * (difference 3) and outside for 2.
    */
   public static boolean isInRadius(int px, int py, int cx, int cy, int lightLevel) {
      if (px - cx >= -lightLevel && px - cx <= lightLevel) {
         return py - cy >= -lightLevel && py - cy <= lightLevel;
      } else {
         return false;
      }
   }

   /**
    * Rebuilds player.pendingChunks in spiral order from the player's chunk outward. It keeps only
    * positions that were already pending, so any pending position outside the square is dropped.
    * Each visited cell gets a watch entry, created without loading.
    */
   public final void propagateLight(ServerPlayer player) {
      ArrayList regions = new ArrayList(player.pendingChunks);
      int c = 0;
      int r = this.lightLevel;
      int px = (int)player.posX >> 4;
      int py = (int)player.posZ >> 4;
      int dx = 0;
      int dy = 0;
      ChunkWatchEntry starter = this.getTileOrCreate(px, py, true);
      IntPair2 v = starter.chunkPos;
      // Rebuild the player's pending chunk list, starting with the centre chunk.
      player.pendingChunks.clear();
      if (regions.contains(v)) {
         player.pendingChunks.add(v);
      }

      // Compute the regions for the visibility level.
      // For each step size k in 1...visibilityX2
      //    For each corner turn in two steps at the same step size
      //       For each step in the iteration
      for (int k = 1; k <= r << 1; ++k) {
         // Leg lengths run 1,1,2,2,3,3 and so on. For lightLevel 1 the walk goes +x 1, +z 1, -x 2,
         // -z 2, ending at offset (-1,-1).
         for (int k1 = 0; k1 < 2; ++k1) {
            int[] step = this.directions[c++ % 4];

            for (int k2 = 0; k2 < k; ++k2) {
               dx += step[0];
               dy += step[1];
               starter = this.getTileOrCreate(px + dx, py + dy, true);
               v = starter.chunkPos;
               if (regions.contains(v)) {
                  player.pendingChunks.add(v);
               }
            }
         }
      }

      // c equals 4*lightLevel here, so this is always 0 and the closing run heads in +x.
      c %= 4;

      // Close the spiral with a final straight run.
      for (int l = 0; l < r << 1; ++l) {
         // The closing run of 2*lightLevel steps fills the last edge. For lightLevel 1 it visits
         // (0,-1) and (1,-1), so the walk covers all (2r+1)^2 - 1 = 8 cells around the centre.
         dx += this.directions[c][0];
         dy += this.directions[c][1];
         starter = this.getTileOrCreate(px + dx, py + dy, true);
         v = starter.chunkPos;
         if (regions.contains(v)) {
            player.pendingChunks.add(v);
         }
      }

   }

   public LightingEngine(ServerWorld dim) {
      this.litLights = new ArrayList();
      this.tileMap = new LongHashMap();
      this.tiles = new ArrayList();
      this.chunks = new ArrayList();
      this.lights = new SparseList(100, 0.8F);
      this.directions = new int[][]{{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
      // world must be set before the next line reads the view distance through it.
      this.world = dim;
      this.updateLights(this.world.server.settings.viewDistance);
   }

   /**
    * Uses the position that addLight stored in fallDistance2 and speedX, not the current one, so
    * it clears the square the tickets were placed on. Missing entries are not created, and the
    * player is untracked last.
    */
   public final void removeLight(ServerPlayer player) {
      int px = (int)player.fallDistance2 >> 4;
      int py = (int)player.speedX >> 4;
      for (int x = px - this.lightLevel; x <= px + this.lightLevel; ++x) {
         for (int y = py - this.lightLevel; y <= py + this.lightLevel; ++y) {
            ChunkWatchEntry tile = this.getTileOrCreate(x, y, false);
            if (tile != null) {
               tile.removeTicket(player, false);
            }
         }
      }

      this.litLights.remove(player);
   }

   /**
    * Returns the entry for chunk (x, y). When it is absent and create is set, builds one with
    * tryLoad and registers it in both tileMap and tiles. Returns null only when the entry is
    * absent and create is false.
    */
   public final ChunkWatchEntry getTile(int x, int y, boolean create, boolean tryLoad) {
      ChunkWatchEntry tile = null;
      // For coordinates above Integer.MIN_VALUE, adding Integer.MAX_VALUE maps each into an
      // unsigned 32-bit range: x fills the low half and y the high half. For (0,0) both halves
      // hold 2147483647. hasTile builds its key the same way.
      long key = x + 2147483647L | y + 2147483647L << 32;
      tile = (ChunkWatchEntry)this.tileMap.getValueOrNull(key);
      if (tile == null && create) {
         tile = new ChunkWatchEntry(this, x, y, tryLoad);
         this.tileMap.put(key, tile);
         this.tiles.add(tile);
      }

      return tile;
   }

   public final ChunkWatchEntry getTileOrCreate(int x, int y, boolean create) {
      return this.getTile(x, y, create, false);
   }

   /**
    * True if any entry exists for the chunk, whoever watches it.
    */
   public final boolean hasTile(int x, int y) {
      long key = x + 2147483647L | y + 2147483647L << 32;
      return null != this.tileMap.getValueOrNull(key);
   }

   /**
    * Stores posX and posZ so that removeLight later clears the same square. Then subscribes the
    * player to every cell and sends the loaded 3x3 block as one DeflatedChunk before the spiral
    * reorder.
    */
   public final void addLight(ServerPlayer player) {
      int px = (int)player.posX >> 4;
      int py = (int)player.posZ >> 4;
      player.fallDistance2 = player.posX;
      player.speedX = player.posZ;
      ArrayList chunks = new ArrayList(1);

      for (int x = px - this.lightLevel; x <= px + this.lightLevel; ++x) {
         for (int y = py - this.lightLevel; y <= py + this.lightLevel; ++y) {
            this.getTileOrCreate(x, y, true).addTicket(player);
            // Only the nine chunks within one of the centre are loaded here. With lightLevel 10
            // that is 9 of 441 cells.
            if (x >= px - 1 && x <= px + 1 && y >= py - 1 && y <= py + 1) {
               chunks.add(this.world.calendar.loadChunk(x, y));
            }
         }
      }

      player.playerConnection.enqueue(new DeflatedChunk(chunks));
      this.litLights.add(player);
      this.propagateLight(player);
   }

   public final void refresh() {
      ServerWorld dim = this.world;
      long time = dim.clock.getTime();
      // After more than 8000 clock units, every entry is flushed and refreshed with its current
      // chunk. Otherwise only the queued entries are flushed.
      if (time - this.lastUpdateTime > 8000L) {
         this.lastUpdateTime = time;

         for (int i = 0; i < this.tiles.size(); ++i) {
            ChunkWatchEntry tile = (ChunkWatchEntry)this.tiles.get(i);
            tile.flushUpdates();
            tile.refreshChunk(tile.world.world.getChunkAt(tile.chunkPos.x, tile.chunkPos.y));
         }
      } else {
         for (int i = 0; i < this.chunks.size(); ++i) {
            ChunkWatchEntry tile = (ChunkWatchEntry)this.chunks.get(i);
            tile.flushUpdates();
         }
      }

      // The queue is always cleared, so an entry must be queued again to be flushed on a later
      // call.
      this.chunks.clear();
      // With no tracked player and hasFog false, queueUpdate is called for every chunk in the
      // calendar's nodes.
      if (this.litLights.isEmpty() && !dim.chunkLoader.hasFog()) {
         PathfinderCache pool = dim.calendar;
         Iterator iterator = pool.nodes.iterator();

         while (iterator.hasNext()) {
            WorldChunk chunk = (WorldChunk)iterator.next();
            pool.queueUpdate(chunk.chunkX, chunk.chunkZ);
         }
      }

      int size = this.lights.backing.size();
      if (size > 0) {
         for (int i = 0; i < this.litLights.size(); ++i) {
            ServerPlayer player = (ServerPlayer)this.litLights.get(i);
            int px = player.chunkX;
            int py = player.chunkZ;
            // The squared-distance limit is side² + steps². For lightLevel 10 that is 121 + 25 =
            // 146, so offset (12,1) at 145 qualifies and (11,5) at 146 does not.
            int side = this.lightLevel + 1;
            int steps = side / 2;
            int bestMetric = side * side + steps * steps;
            int bestIndex = -1;
            ChunkWatchEntry tile = null;
            IntPair2  v = null;

            // Pick the closest pending light within range; drop stale entries.
            for (int j = 0; j < this.lights.backing.size(); ++j) {
               IntPair2 pos = (IntPair2)this.lights.get(j);
               if (pos == null) {
                  continue;
               }

               ChunkWatchEntry candidate;
               // Positions with no entry or an already registered entry are nulled. Because the
               // comparison is strict, ties keep the earlier index.
               if ((candidate = this.getTileOrCreate(pos.x, pos.y, false)) != null && !candidate.registered) {
                  int dx = px - pos.x;
                  int dy = py - pos.y;
                  int metric = dx * dx + dy * dy;
                  if (metric < bestMetric) {
                     bestMetric = metric;
                     bestIndex = j;
                     tile = candidate;
                     v = pos;
                  }
               } else {
                  this.lights.set(j, null);
               }
            }

            if (bestIndex >= 0) {
               this.lights.set(bestIndex, null);
            }

            if (tile == null) {
               continue;
            }

            // registered stops this entry from being picked again by a later refresh.
            tile.registered = true;
            this.world.calendar.loadChunk(v.x, v.y);

            // Each watcher gets its own one-chunk DeflatedChunk.
            for (int j = 0; j < tile.watchers.size(); ++j) {
               ServerPlayer watcher = (ServerPlayer)tile.watchers.get(j);
               WorldChunk chunk = tile.world.world.getChunkAt(tile.chunkPos.x, tile.chunkPos.y);
               ArrayList list = new ArrayList(1);
               list.add(chunk);
               watcher.playerConnection.enqueue(new DeflatedChunk(list));
            }

            // Ends the player loop after one send. Players whose search found nothing were skipped
            // by the continue above.
            break;
         }

         // Removes the slots nulled above.
         this.lights.compact();
      }
   }

   public static List getChunks(LightingEngine engine) {
      return engine.chunks;
   }

   public static LongHashMap getTileMap(LightingEngine engine) {
      return engine.tileMap;
   }

   public static ServerWorld getWorld(LightingEngine engine) {
      return engine.world;
   }

   /**
    * Same result as getWorld.
    */
   public static ServerWorld getServerWorld(LightingEngine engine) {
      return getWorld(engine);
   }

   public static Logger getLogger() {
      return LOGGER;
   }

   /**
    * Only logs the player and chunk coordinates at debug level.
    */
   public static void unloadChunk(Logger logger, IntPair2 pos, ServerPlayer player) {
      logger.debug("{} {} {}", player, pos.x, pos.y);
   }

   public static List getTiles(LightingEngine engine) {
      return engine.tiles;
   }

   public static List getDirtyEntries(LightingEngine engine) {
      return engine.chunks;
   }

   public static List chunks(LightingEngine engine) {
      return engine.chunks;
   }

   /**
    * True when an entry exists, for any player or none.
    */
   public final boolean isPlayerWatchingChunk(int x, int z) {
      return this.hasTile(x, z);
   }

   public final void updatePlayers() {
      this.refresh();
   }

   /**
    * Goes through updateLights, so the radius is clamped to 3..32.
    */
   public final void setViewRadius(int radius) {
      this.updateLights(radius);
   }

   public final void addPlayer(ServerPlayer player) {
      this.addLight(player);
   }

   public final void removePlayer(ServerPlayer player) {
      this.removeLight(player);
   }

   public final void filterChunkLoadQueue(ServerPlayer player) {
      this.propagateLight(player);
   }

   public final ChunkWatchEntry getOrCreateHolder(int x, int z, boolean create, boolean tryLoad) {
      return this.getTile(x, z, create, tryLoad);
   }

   public final ChunkWatchEntry getHolder(int x, int z, boolean create) {
      return this.getTileOrCreate(x, z, create);
   }

   /**
    * True only if the entry exists, lists the player, and its chunk is no longer in the player's
    * pendingChunks.
    */
   public final boolean isWatchingTile(ServerPlayer player, int x, int y) {
      ChunkWatchEntry tile;
      if ((tile = getTileOrCreate(x, y, false)) != null) {
         if (tile.watchers.contains(player) && !player.pendingChunks.contains(tile.chunkPos)) {
            return true;
         }
      }

      return false;
   }
}
