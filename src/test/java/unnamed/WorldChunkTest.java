package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class WorldChunkTest {
    private World world;
    private WorldChunk chunk;

    @Before
    public void setUp() throws Exception {
        world = WorldTestBlocks.world(false);
        chunk = new WorldChunk(world, 2, -3);
    }

    @Test
    public void setBlockCreatesSectionAndKeepsBlockAndMeta() {
        assertTrue(chunk.setBlockState(5, 40, 7, WorldTestBlocks.stone, 3));
        assertNotNull(chunk.sections[2]);
        assertEquals(32, chunk.sections[2].size);
        assertNull(chunk.sections[1]);
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(5, 40, 7));
        assertEquals(3, chunk.getBlockMeta(5, 40, 7));
        assertSame(WorldTestBlocks.air, chunk.getBlockState(5, 41, 7));
        assertEquals(41, chunk.heightMap[7 << 4 | 5]);
        assertTrue(chunk.dirty);
        assertFalse(chunk.setBlockState(5, 40, 7, WorldTestBlocks.stone, 3));
    }

    @Test
    public void airWhereNoSectionCreatesNone() {
        assertFalse(chunk.setBlockState(1, 100, 1, WorldTestBlocks.air, 0));
        assertNull(chunk.sections[6]);
        assertFalse(chunk.setBlockMetaOnly(1, 100, 1, 4));
    }

    @Test
    public void metaOnlyChangesMeta() {
        chunk.setBlockState(0, 0, 0, WorldTestBlocks.stone, 1);
        assertTrue(chunk.setBlockMetaOnly(0, 0, 0, 9));
        assertFalse(chunk.setBlockMetaOnly(0, 0, 0, 9));
        assertEquals(9, chunk.getBlockMeta(0, 0, 0));
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(0, 0, 0));
    }

    @Test
    public void idsAbove255KeepTheirHighNibble() {
        chunk.setBlockState(3, 17, 4, WorldTestBlocks.high, 0);
        BlockStorage section = chunk.sections[1];
        assertNotNull(section.overflow);
        assertEquals(1, section.overflow.get(3, 1, 4));
        assertSame(WorldTestBlocks.high, chunk.getBlockState(3, 17, 4));
        chunk.setBlockState(3, 17, 4, WorldTestBlocks.stone, 0);
        assertEquals(0, section.overflow.get(3, 1, 4));
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(3, 17, 4));
    }

    @Test
    public void lightIsStoredPerType() {
        chunk.setBlockState(8, 20, 8, WorldTestBlocks.stone, 0);
        chunk.setLightingValue(LightType.BLOCK, 8, 21, 8, 11);
        chunk.setLightingValue(LightType.SKY, 8, 22, 8, 6);
        assertEquals(11, chunk.getBlockLightLevel(LightType.BLOCK, 8, 21, 8));
        assertEquals(6, chunk.getBlockLightLevel(LightType.SKY, 8, 22, 8));
        assertEquals(0, chunk.getBlockLightLevel(LightType.BLOCK, 8, 22, 8));
        assertEquals(0, chunk.getBlockMeta(8, 21, 8));
    }

    @Test
    public void skyLightOverTheTopBlockFallsOffBelowIt() {
        chunk.setBlockState(2, 30, 2, WorldTestBlocks.stone, 0);
        chunk.generateSkylightMap();
        assertEquals(31, chunk.heightMap[2 << 4 | 2]);
        assertEquals(15, chunk.getBlockLightLevel(LightType.SKY, 2, 31, 2));
        assertEquals(0, chunk.getBlockLightLevel(LightType.SKY, 2, 29, 2));
    }

    @Test
    public void noSkyLightWithoutSky() throws Exception {
        WorldChunk dark = new WorldChunk(WorldTestBlocks.world(true), 0, 0);
        dark.setBlockState(0, 5, 0, WorldTestBlocks.stone, 0);
        assertNull(dark.sections[0].extraData);
        dark.setLightingValue(LightType.SKY, 0, 6, 0, 9);
        assertEquals(0, dark.getBlockLightLevel(LightType.SKY, 0, 6, 0));
    }
}
