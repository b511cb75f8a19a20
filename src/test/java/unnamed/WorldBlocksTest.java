package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldBlocksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private World world() throws Exception {
        World world = EntityWorld.create(tmp.getRoot());
        Field lightMap = World.class.getDeclaredField("lightMap");
        lightMap.setAccessible(true);
        lightMap.set(world, new int[32768]);
        return world;
    }

    @Test
    public void blocksGoToTheChunkThatHoldsThem() throws Exception {
        World world = world();
        WorldChunk chunk = ((ChunkManager) world.chunkProvider2).getChunk(-1, 2);
        assertTrue(world.setBlockStateFlags(-3, 70, 40, WorldTestBlocks.stone, 4, 2));
        assertSame(WorldTestBlocks.stone, chunk.getBlockState(13, 70, 8));
        assertSame(WorldTestBlocks.stone, world.sampleTile(-3, 70, 40));
        assertEquals(4, world.getColorIndex(-3, 70, 40));
        assertFalse(world.setBlockStateFlags(-3, 256, 40, WorldTestBlocks.stone, 0, 2));
        assertFalse(world.setBlockStateFlags(-3, -1, 40, WorldTestBlocks.stone, 0, 2));
    }

    @Test
    public void piecePlacesOnlyInsideTheGivenBox() throws Exception {
        World world = world();
        ((ChunkManager) world.chunkProvider2).getChunk(0, 0);
        CorridorPiece piece = new CorridorPiece(null, 0, new Random(1L), new BoundingBox(2, 64, 3, 4, 67, 4), 2);
        BoundingBox limit = new BoundingBox(0, 0, 0, 15, 255, 3);
        piece.placeBlock(world, WorldTestBlocks.stone, 5, 1, 2, 1, limit);
        piece.placeBlock(world, WorldTestBlocks.stone, 5, 1, 2, 0, limit);
        assertSame(WorldTestBlocks.stone, world.sampleTile(3, 66, 3));
        assertEquals(5, world.getColorIndex(3, 66, 3));
        assertSame(WorldTestBlocks.air, world.sampleTile(3, 66, 4));
        assertSame(WorldTestBlocks.stone, piece.getBlockAt(world, 1, 2, 1, limit));
        assertSame(WorldTestBlocks.air, piece.getBlockAt(world, 1, 2, 0, limit));
    }

    /** A change the clients are to see (flag 2) reaches the listeners; a look passes still water. */
    @Test
    public void changeReachesTheListenersAndTheTracePassesWater() throws Exception {
        World world = world();
        WorldChunk chunk = ((ChunkManager) world.chunkProvider2).getChunk(0, 0);
        chunk.terrainPopulated = chunk.lightValid = true;
        chunk.setChunkLoaded(true);
        List<Integer> told = new ArrayList<>();
        world.worldAccesses.add(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WorldEventListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onBlockChange")) told.add((Integer) args[1]);
                    return null;
                }));
        world.setBlockStateFlags(0, 64, 0, WorldTestBlocks.stone, 0, 2);
        world.setBlockStateFlags(0, 65, 0, Blocks.water, 0, 2);
        told.clear();
        world.setBlockMetadata(0, 64, 0, 3, 2);
        assertEquals(List.of(64), told);
        assertEquals(64, world.traceMovement(Vec3.create(0.5, 66.5, 0.5), Vec3.create(0.5, 63.5, 0.5)).blockY);
    }

    /** The client ticks an entity only once the chunks around it are held; till then it waits where it is. */
    @Test
    public void entityWaitsForTheChunksAroundItBeforeItTicks() throws Exception {
        World world = world();
        ExploderMob mob = new ExploderMob(world);
        mob.setPosition(200.5, 70.0, 200.5);
        world.updateEntity(mob, true);
        world.updateEntity(mob, true);
        assertEquals(0, mob.ticksExisted);
        assertEquals(70.0, mob.posY, 0.0);
        for (int x = 10; x <= 14; x++) {
            for (int z = 10; z <= 14; z++) {
                ((ChunkManager) world.chunkProvider2).getChunk(x, z);
            }
        }
        world.updateEntity(mob, true);
        world.updateEntity(mob, true);
        assertEquals(1, mob.ticksExisted);
    }

    /** The block tick counts down the cave sound's wait, so the sound plays again in the dark. */
    @Test
    public void caveSoundPlaysAgainOnceItsWaitIsOver() throws Exception {
        World world = world();
        WorldChunk chunk = ((ChunkManager) world.chunkProvider2).getChunk(0, 0);
        chunk.setLightingValue(LightType.SKY, 5, 10, 5, 0);
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(9.5, 10.5, 5.5);
        world.livingEntities.add(player);
        List<String> played = new ArrayList<>();
        world.worldAccesses.add(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WorldEventListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("playSoundAt")) played.add((String) args[0]);
                    return null;
                }));
        for (int tick = 0; tick < 36000 && played.size() < 2; tick++) {
            world.tickBlocks();
            // the seed whose next step picks the dark air at 5, 10, 5
            world.lcgSeed = (0x281414 - 1013904223) * 0xAAAAAAAB;
            world.tickChunk(0, 0, chunk);
        }
        assertEquals(2, played.size());
    }
}
