package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressedChunkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static WorldChunk sent(World world) {
        WorldChunk chunk = new WorldChunk(world, -1, 4);
        chunk.setBlockState(2, 3, 4, WorldTestBlocks.stone, 6);
        chunk.setBlockState(9, 130, 1, WorldTestBlocks.high, 0);
        chunk.setLightingValue(LightType.BLOCK, 2, 4, 4, 13);
        chunk.setLightingValue(LightType.SKY, 2, 5, 4, 8);
        chunk.biomes[255] = 21;
        return chunk;
    }

    @Test
    public void fullChunkPacketRebuildsTheChunk() throws Exception {
        World world = WorldTestBlocks.world(false);
        CompressedChunk packet = new CompressedChunk(sent(world), true, 65535);
        ForwardingByteBuf wire = new ForwardingByteBuf(Unpooled.buffer());
        packet.write(wire);
        CompressedChunk received = new CompressedChunk();
        received.read(wire);
        assertEquals(-1, received.chunkX);
        assertEquals(4, received.chunkZ);
        assertEquals(1 | 1 << 8, received.sectionBitmask);
        assertEquals(1 << 8, received.extraBitmask);

        WorldChunk chunk = new WorldChunk(world, -1, 4);
        chunk.readFromBuffer(received.blockData, received.sectionBitmask, received.extraBitmask, received.hasSkyLight);
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(2, 3, 4));
        assertEquals(6, chunk.getBlockMeta(2, 3, 4));
        assertSame(WorldTestBlocks.high, chunk.getBlockState(9, 130, 1));
        assertEquals(13, chunk.getBlockLightLevel(LightType.BLOCK, 2, 4, 4));
        assertEquals(8, chunk.getBlockLightLevel(LightType.SKY, 2, 5, 4));
        assertEquals(21, chunk.biomes[255]);
        assertEquals(131, chunk.heightMap[1 << 4 | 9]);
        assertTrue(chunk.lightValid && chunk.terrainPopulated);
    }

    @Test
    public void partialUpdateKeepsOtherSectionsAndBiomes() throws Exception {
        World world = WorldTestBlocks.world(false);
        WorldChunk source = sent(world);
        CompressedChunk packet = new CompressedChunk(source, false, 1);
        assertEquals(1, packet.sectionBitmask);
        assertEquals(0, packet.extraBitmask);
        assertEquals(4096 + 3 * 2048, packet.blockData.length);

        WorldChunk chunk = new WorldChunk(world, -1, 4);
        chunk.setBlockState(0, 200, 0, WorldTestBlocks.stone, 0);
        chunk.readFromBuffer(packet.blockData, packet.sectionBitmask, packet.extraBitmask, false);
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(2, 3, 4));
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(0, 200, 0));
        assertEquals(-1, chunk.biomes[255]);
    }

    /** The packet carries blocks alone; a chest's tile entity is made from its block when asked for. */
    @Test
    public void receivedChestMakesItsTileEntity() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        WorldChunk source = new WorldChunk(world, -1, 4);
        source.setBlockState(2, 3, 4, Blocks.chest, 0);
        WorldChunk chunk = new WorldChunk(world, -1, 4);
        CompressedChunk packet = new CompressedChunk(source, true, 65535);
        chunk.readFromBuffer(packet.blockData, packet.sectionBitmask, packet.extraBitmask, packet.hasSkyLight);
        assertTrue(chunk.getTileEntityAt(2, 3, 4) instanceof ChestTileEntity);
        assertNull(chunk.getTileEntityAt(2, 4, 4));
    }

    @Test(expected = java.io.IOException.class)
    public void oversizedDataIsRefused() throws Exception {
        ForwardingByteBuf wire = new ForwardingByteBuf(Unpooled.buffer());
        wire.writeInt(0);
        wire.writeInt(0);
        wire.writeBoolean(true);
        wire.writeShort(1);
        wire.writeShort(0);
        wire.writeInt(CompressedChunk.getBufferSize() + 1);
        new CompressedChunk().read(wire);
    }
}
