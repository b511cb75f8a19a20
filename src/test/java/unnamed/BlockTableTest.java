package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The block table as the bootstrap registers it: a block and its item form share one id, every
 * name of a block holds the one instance, and the furnace and fire tables are built on it; a
 * still liquid's neighbour change turns it into its flowing form alone, and a removed block leaves air;
 * TNT's explosion leaves obsidian and the End's stone where it breaks stone and dirt.
 */
public class BlockTableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tableFeedsItemsSmeltingAndFire() throws Exception {
        World world = EntityWorld.create(tmp.getRoot());
        assertSame(Blocks.stone, Block.getByNameOrId("stone"));
        assertSame(Blocks.stone, ResourceTable.STONE);
        assertEquals(Block.getIdFromBlock(Blocks.planks), Item.getIdFromItem(Item.getItemFromBlock(Blocks.planks)));
        ItemStack smelted = new PathCostTable().getReplacement(new ItemStack(Blocks.cobblestone));
        assertSame(Blocks.stone, Block.fromItem(smelted.item));
        world.chunkProvider2.getChunk(0, 0);
        assertTrue(world.setBlockStateFlags(1, 70, 1, Blocks.planks, 0, 2));
        assertTrue(world.setBlockStateFlags(2, 70, 1, Blocks.stone, 0, 2));
        assertTrue(Blocks.fire.isFlammable(world, 1, 70, 1));
        assertFalse(Blocks.fire.isFlammable(world, 2, 70, 1));
        world.setBlockStateFlags(1, 71, 1, Blocks.water, 0, 2);
        world.setBlockStateFlags(2, 71, 1, Blocks.water, 0, 2);
        world.setBlockStateFlags(0, 71, 1, Blocks.stone, 0, 3);
        assertSame(Blocks.flowing_water, world.sampleTile(1, 71, 1));
        assertSame(Blocks.water, world.sampleTile(2, 71, 1));
        world.canSeeSky2(0, 71, 1);
        assertSame(Blocks.air, world.sampleTile(0, 71, 1));
    }

    @Test
    public void tntSparesObsidianAndEndStoneButBreaksStoneAndDirt() throws Exception {
        World world = EntityWorld.create(tmp.getRoot());
        world.setBlockStateFlags(9, 70, 8, Blocks.obsidian, 0, 2);
        world.setBlockStateFlags(8, 70, 9, Blocks.stone, 0, 2);
        world.setBlockStateFlags(4, 70, 8, Blocks.bottomBlock, 0, 2);
        world.setBlockStateFlags(8, 70, 12, Blocks.dirt, 0, 2);
        Particle tnt = new Particle(world, 8.5D, 70.5D, 8.5D, null);
        tnt.lifetime = 0;
        tnt.onUpdate();
        assertSame(Blocks.obsidian, world.sampleTile(9, 70, 8));
        assertSame(Blocks.air, world.sampleTile(8, 70, 9));
        assertSame(Blocks.bottomBlock, world.sampleTile(4, 70, 8));
        assertSame(Blocks.air, world.sampleTile(8, 70, 12));
    }
}
