package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A held item's right click as the player's use runs it: armour goes into its empty armour slot,
 * an empty bucket takes the liquid source it looks at and a filled one places its liquid.
 */
public class ItemRightClickTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private AbstractLivingEntity player;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        world.chunkProvider2.getChunk(0, 0);
        player = new EntityWorld.Player(world);
    }

    @Test
    public void chestplateGoesIntoItsEmptyArmourSlotOnly() {
        ItemStack chestplate = new ItemStack(GameItems.ironChestplate);
        assertSame(chestplate, chestplate.useItemRightClick(world, player));
        assertEquals(0, chestplate.stackSize);
        assertSame(GameItems.ironChestplate, player.inventory.extraSlots[2].item);

        ItemStack second = new ItemStack(GameItems.ironChestplate);
        second.useItemRightClick(world, player);
        assertEquals(1, second.stackSize);
    }

    @Test
    public void bucketTakesTheWaterSourceAndPlacesItAgain() {
        world.setBlock(4, 70, 4, Blocks.water, 0, 3);
        player.setPosition(4.5, 73.0, 4.5);
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        GameType.SELF.applyTo(player.abilities);

        ItemStack filled = new ItemStack(GameItems.bucket).useItemRightClick(world, player);
        assertSame(GameItems.waterBucket, filled.item);
        assertSame(Blocks.air, world.sampleTile(4, 70, 4));

        world.setBlock(4, 70, 4, Blocks.stone, 0, 3);
        assertSame(GameItems.bucket, filled.useItemRightClick(world, player).item);
        assertSame(Blocks.flowing_water, world.sampleTile(4, 71, 4));
    }
}
