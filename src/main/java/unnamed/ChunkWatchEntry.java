/*
 * Tracks the players watching one chunk and pushes that chunk's block changes to them. The
 * constructor either loads the chunk or, when generation is allowed and the chunk is absent,
 * queues it as pending. addTicket and removeTicket add and drop watchers, and the last removal
 * unloads the chunk and removes this entry from the engine's collections. Changed positions
 * gathered in packedPositions, updateCount and sectionBitmask are turned by flushUpdates into one
 * of three packet kinds, sent only to watchers no longer waiting for the whole chunk. World time
 * since the first watcher arrived is added to the chunk's lastSaveTime by applyInhabitedTime.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChunkWatchEntry {

    public LightingEngine world;
    /**
     * Holds ServerPlayer objects in a raw list; addTicket refuses duplicates, so each player
     * appears at most once.
     */
    public List watchers;
    public IntPair2 chunkPos;
    // each entry packs a block position: x in bits 12-15, z in bits 8-11, y in bits 0-7
    public short[] packedPositions;
    /**
     * Number of valid entries in packedPositions; flushUpdates treats exactly 64, the array's
     * length, as a whole-chunk resend.
     */
    public int updateCount;
    /**
     * Bit i marks the 16-block-tall section i as changed; flushUpdates reads it only in the
     * 64-update case and clears it with updateCount.
     */
    public int sectionBitmask;
    /**
     * True only when the constructor loaded the chunk, so removeTicket unloads only chunks this
     * entry loaded.
     */
    public boolean registered;
    /**
     * World time from which the next applyInhabitedTime call measures elapsed time.
     */
    private long lastInhabitedTime;

    public ChunkWatchEntry(LightingEngine engine, int x, int z) {
        this(engine, x, z, false);
    }

    public ChunkWatchEntry(LightingEngine engine, int x, int z, boolean allowGen) {
        this.world = engine;
        this.watchers = new ArrayList();
        this.packedPositions = new short[64];
        this.registered = false;
        this.chunkPos = new IntPair2(x, z);
        int checkFlag;
        // The pending path needs both allowGen and the global setting; if either is false, or the
        // chunk is already present, the chunk is loaded directly below.
        if ((checkFlag = allowGen && ChunkLoaderSettings.isGenerationEnabled() ? 1 : 0) != 0) {
            LightingEngine engineCopy = engine;
            if (!engine.world.chunkEntities.isChunkPresent(x, z)) {
                engine.pendingQueue.addPendingChunk(this.chunkPos);
                // Leaving registered false here keeps removeTicket from unloading a chunk that was
                // never loaded.
                this.registered = false;
                return;
            }
        }
        LightingEngine engineCopy = engine;
        engine.world.chunkEntities.loadChunk(x, z);
        this.registered = true;
    }

    public final void addTicket(ServerPlayer player) {
        // A second ticket for the same player is only logged, so it neither resets the timer nor
        // re-queues the chunk.
        if (this.watchers.contains(player)) {
            LightingEngine.getLogger().debug(StringTable7.strings[561], new Object[]{player, Integer.valueOf(this.chunkPos.x), Integer.valueOf(this.chunkPos.y)});
            return;
        }
        // Only the first watcher starts the inhabited-time clock; later joiners do not reset it.
        if (this.watchers.isEmpty()) {
            ServerWorld serverWorld;
            this.lastInhabitedTime = (serverWorld = LightingEngine.getServerWorld(this.world)).worldTimeHolder.getTime();
        }
        this.watchers.add(player);
        // While the chunk sits in the player's pending set, notifyWatchers skips that player.
        player.pendingChunks.add(this.chunkPos);
    }

    public final void removeTicket(ServerPlayer player, boolean flush) {
        if (this.watchers.contains(player)) {
            WorldChunk chunk = LightingEngine.getServerWorld(this.world).getChunkAt(this.chunkPos.x, this.chunkPos.y);
            // With flush set, a full chunk packet is sent before the player is dropped, but only
            // if the chunk reports entities.
            if (flush && chunk.hasEntities()) {
                player.playerConnection.sendPacket(new CompressedChunk(chunk, true, 0));
            }
            this.watchers.remove(player);
            player.pendingChunks.remove(this.chunkPos);
            if (LightingEngine.getLogger().isDebugEnabled()) {
                LightingEngine.unloadChunk(LightingEngine.lookupLogger, this.chunkPos, player);
            }
            // The last watcher leaving tears this entry down.
            if (this.watchers.isEmpty()) {
                // both coordinates offset into the unsigned range and packed into one key
                long l = (this.chunkPos.x + 2147483647L) | ((this.chunkPos.y + 2147483647L) << 32);
                // Elapsed time is credited before the chunk is unloaded.
                this.applyInhabitedTime(chunk);
                LightingEngine.getTileMap(this.world).unloadChunk(l);
                LightingEngine.getTiles(this.world).remove(this);
                // Removal from the dirty entries is attempted only while updates are pending.
                if (this.updateCount > 0) {
                    LightingEngine.getDirtyEntries(this.world).remove(this);
                }
                if (this.registered) {
                    LightingEngine lightingEngine;
                    (lightingEngine = this.world).world.chunkEntities.unloadChunkAt(this.chunkPos.x, this.chunkPos.y);
                }
            }
        }
    }

    public final void applyInhabitedTime(WorldChunk chunk) {
        ServerWorld serverWorld;
        // For example, lastInhabitedTime 100 and current time 150 add 50, then the next line
        // resets the mark to the current time so the same span is never counted twice.
        chunk.lastSaveTime += (serverWorld = LightingEngine.getServerWorld(this.world)).worldTimeHolder.getTime() - this.lastInhabitedTime;
        ServerWorld serverWorld2;
        this.lastInhabitedTime = (serverWorld2 = LightingEngine.getServerWorld(this.world)).worldTimeHolder.getTime();
    }

    public final void addPlayer(ServerPlayer player) {
        this.addTicket(player);
    }

    public final void removePlayer(ServerPlayer player, boolean flush) {
        this.removeTicket(player, flush);
    }

    public final void refreshChunk(WorldChunk chunk) {
        this.applyInhabitedTime(chunk);
    }

    private void notifyWatchers(Packet packet) {
        for (int i = 0; i < this.watchers.size(); ++i) {
            ServerPlayer player;
            // Players still waiting for the full chunk get nothing here.
            if (!(player = (ServerPlayer) this.watchers.get(i)).pendingChunks.contains(this.chunkPos)) {
                player.playerConnection.sendPacket(packet);
            }
        }
    }

    public final void flushUpdates() {
        if (updateCount != 0) {
            if (this.updateCount == 1) {
                // The mask after each shift also drops the sign extension of negative shorts. For
                // example, packed 0x3A40 in chunk (2, 5) gives x 32+3=35, y 0x40=64, z 80+10=90.
                int n = (this.chunkPos.x << 4) + (this.packedPositions[0] >> 12 & 0xF);
                int n2 = this.packedPositions[0] & 0xFF;
                int n3 = (this.chunkPos.y << 4) + (this.packedPositions[0] >> 8 & 0xF);
                this.notifyWatchers(new BlockChangePacket(n, n2, n3, LightingEngine.getServerWorld(this.world)));
                if (LabelWidget.isFaceVisible(LightingEngine.getServerWorld(this.world), n, n2, n3)) {
                    this.sendBlockEntity(LightingEngine.getServerWorld(this.world).getTileSlice(n, n2, n3));
                }
            }
            else if (this.updateCount == 64) {
                // Block origin of the chunk; the loop below scans each flagged section as a
                // 16x16x16 box.
                int n4 = this.chunkPos.x << 4;
                int n6 = this.chunkPos.y << 4;
                this.notifyWatchers(new CompressedChunk(LightingEngine.getServerWorld(this.world).getChunkAt(this.chunkPos.x, this.chunkPos.y), false, this.sectionBitmask));
                for (int i = 0; i < 16; ++i) {
                    if ((this.sectionBitmask & 1 << i) != 0x0) {
                        int top;
                        // For section i=2, the box spans y 32 to 48.
                        List list = LightingEngine.getServerWorld(this.world).getEntitiesInBox(n4, top = i << 4, n6, n4 + 16, top + 16, n6 + 16);
                        for (int j = 0; j < list.size(); ++j) {
                            this.sendBlockEntity((TileEntityBase) list.get(j));
                        }
                    }
                }
            }
            else {
                // Between 2 and 63 updates, one packet carries every packed position, then each
                // visible position gets its block-entity update.
                this.notifyWatchers(new ChunkPacket(this.updateCount, this.packedPositions, LightingEngine.getServerWorld(this.world).getChunkAt(this.chunkPos.x, this.chunkPos.y)));
                for (int i = 0; i < this.updateCount; ++i) {
                    int n = (this.chunkPos.x << 4) + (this.packedPositions[i] >> 12 & 0xF);
                    int n2 = this.packedPositions[i] & 0xFF;
                    int n3;
                    if (LabelWidget.isFaceVisible(LightingEngine.getServerWorld(this.world), n, n2, n3 = (this.chunkPos.y << 4) + (this.packedPositions[i] >> 8 & 0xF))) {
                        this.sendBlockEntity(LightingEngine.getServerWorld(this.world).getTileSlice(n, n2, n3));
                    }
                }
            }
            // Resetting both fields makes the next flush a no-op until new positions are recorded.
            this.updateCount = 0;
            this.sectionBitmask = 0;
        }
    }

    private void sendBlockEntity(TileEntityBase tile) {
        Packet packet;
        // A null tile or a tile without an update packet sends nothing.
        if (tile != null && (packet = tile.getUpdatePacket()) != null) {
            this.notifyWatchers(packet);
        }
    }
}
