package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The furnace block with its tile entity as the world ticks it: fuel lights the block and keeps
 * the same furnace, the sand smelts, the burnt-out furnace goes back to the unlit block, and
 * breaking it drops what it holds.
 */
public class FurnaceBlockTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void smeltsLitAndDropsItsContentsWhenBroken() throws Exception {
        World world = EntityWorld.create(tmp.getRoot());
        Field manager = ClientWorld.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(world, world.chunkProvider2);
        assertTrue(world.setBlockStateFlags(1, 70, 1, Blocks.furnace, 0, 3));
        FurnaceEntity furnace = (FurnaceEntity) world.getTileSlice(1, 70, 1);
        furnace.setStack(0, new ItemStack(Blocks.sand, 1, 0));
        furnace.setStack(1, new ItemStack(Blocks.planks, 2, 0));
        world.updateEntities();
        assertSame(Blocks.lit_furnace, world.sampleTile(1, 70, 1));
        for (int tick = 0; tick < 300; ++tick) {
            world.updateEntities();
        }
        assertSame(Blocks.furnace, world.sampleTile(1, 70, 1));
        assertSame(furnace, world.getTileSlice(1, 70, 1));
        assertNull(furnace.slots[0]);
        assertEquals(1, furnace.slots[1].stackSize);
        assertSame(Item.fromBlock(Blocks.glass), furnace.slots[2].item);

        world.pendingEntities.clear();
        world.setBlockToAir(1, 70, 1);
        assertEquals(2, world.pendingEntities.size());
    }

    @Test
    public void coalBurnsAsFuel() throws Exception {
        World world = EntityWorld.create(tmp.getRoot());
        Field manager = ClientWorld.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(world, world.chunkProvider2);
        world.setBlockStateFlags(1, 70, 1, Blocks.furnace, 0, 3);
        FurnaceEntity furnace = (FurnaceEntity) world.getTileSlice(1, 70, 1);
        furnace.setStack(0, new ItemStack(Blocks.sand, 1, 0));
        furnace.setStack(1, new ItemStack(GameItems.coal));
        world.updateEntities();
        assertEquals(1600, furnace.fuelBurnTime);
        assertSame(Blocks.lit_furnace, world.sampleTile(1, 70, 1));
    }
}
