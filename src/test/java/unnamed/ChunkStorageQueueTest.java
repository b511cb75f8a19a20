package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChunkStorageQueueTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static WorldChunk sample(World world) {
        WorldChunk chunk = new WorldChunk(world, 3, -2);
        chunk.setBlockState(1, 2, 3, WorldTestBlocks.stone, 5);
        chunk.setBlockState(4, 70, 6, WorldTestBlocks.high, 2);
        chunk.setLightingValue(LightType.BLOCK, 1, 3, 3, 12);
        chunk.generateSkylightMap();
        chunk.terrainPopulated = true;
        chunk.biomes[17] = 4;
        chunk.lastSaveTime = 77L;
        return chunk;
    }

    private static void assertSameChunk(WorldChunk saved, WorldChunk loaded) {
        assertEquals(3, loaded.chunkX);
        assertEquals(-2, loaded.chunkZ);
        assertSame(WorldTestBlocks.stone, loaded.getBlockState(1, 2, 3));
        assertEquals(5, loaded.getBlockMeta(1, 2, 3));
        assertSame(WorldTestBlocks.high, loaded.getBlockState(4, 70, 6));
        assertEquals(2, loaded.getBlockMeta(4, 70, 6));
        assertEquals(12, loaded.getBlockLightLevel(LightType.BLOCK, 1, 3, 3));
        assertEquals(saved.getBlockLightLevel(LightType.SKY, 4, 71, 6), loaded.getBlockLightLevel(LightType.SKY, 4, 71, 6));
        assertNull(loaded.sections[1]);
        assertFalse(loaded.sections[4].isEmpty());
        assertArrayEquals(saved.heightMap, loaded.heightMap);
        assertTrue(loaded.terrainPopulated);
        assertEquals(4, loaded.biomes[17]);
        assertEquals(77L, loaded.lastSaveTime);
    }

    @Test
    public void chunkSavedThroughTheSaveFolderLoadsBack() throws Exception {
        World world = WorldTestBlocks.world(false);
        FolderPack save = new FolderPack(tmp.getRoot(), "w", true);
        TileRenderer loader = save.openHandle(world.chunkLoader);
        WorldChunk saved = sample(world);
        loader.draw(world, saved);
        assertSameChunk(saved, loader.crop(world, 3, -2));
        save.close();
        assertSameChunk(saved, save.openHandle(world.chunkLoader).crop(world, 3, -2));
        assertNull(loader.crop(world, 4, -2));
    }

    @Test
    public void worldWithoutSkyWritesNoSkyLight() throws Exception {
        World world = WorldTestBlocks.world(true);
        FolderPack save = new FolderPack(tmp.getRoot(), "w", true);
        save.openHandle(world.chunkLoader).draw(world, sample(world));
        save.close();
        WorldChunk loaded = save.openHandle(world.chunkLoader).crop(world, 3, -2);
        assertSame(WorldTestBlocks.stone, loaded.getBlockState(1, 2, 3));
        assertNull(loaded.sections[0].extraData);
    }

    /** A chunk stored in another position's slot is read back at the position asked for. */
    @Test
    public void chunkStoredUnderAnotherPositionLoadsWhereAsked() throws Exception {
        World world = WorldTestBlocks.world(false);
        ChunkStorageQueue queue = new ChunkStorageQueue(tmp.getRoot());
        queue.draw(world, sample(world));
        queue.flush();
        CompoundTag tag = ResourceEntry3.readTag(RegionFileCache.getInputStream(tmp.getRoot(), 3, -2), BitCounter.EMPTY);
        DataOutputStream out = RegionFileCache.getOutputStream(tmp.getRoot(), 4, -2);
        ResourceEntry3.writeTag(tag, out);
        out.close();
        WorldChunk loaded = queue.crop(world, 4, -2);
        assertEquals(4, loaded.chunkX);
        assertEquals(-2, loaded.chunkZ);
        assertSame(WorldTestBlocks.stone, loaded.getBlockState(1, 2, 3));
    }

    /** A chunk written after a cache clear closed its region file fails instead of passing as saved. */
    @Test
    public void chunkWrittenAfterTheRegionFileClosedFails() throws Exception {
        DataOutputStream out = RegionFileCache.getOutputStream(tmp.getRoot(), 3, -2);
        ResourceEntry3.writeTag(new CompoundTag(), out);
        RegionFileCache.clearCache();
        try {
            out.close();
            fail();
        } catch (RuntimeException e) {
        }
    }
}
