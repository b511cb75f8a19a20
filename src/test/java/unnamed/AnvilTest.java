package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The anvil's result of its two inputs, as its container works it out, and its taking, which
 * costs the player the levels and may wear the anvil.
 */
public class AnvilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private AbstractLivingEntity player;
    private AnvilContainer anvil;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        player = new EntityWorld.Player(world);
        player.abilities.creativeMode = false;
        anvil = new AnvilContainer(player.inventory, world, 0, 64, 0, player);
    }

    private ItemStack pickaxe(int damage) {
        return new ItemStack(GameItems.ironPickaxe, 1, damage);
    }

    @Test
    public void twoDamagedPickaxesAddTheirDurabilityAndTakingCostsLevels() {
        int max = pickaxe(0).getMaxDamage();
        anvil.setStack(0, pickaxe(max - 10));
        anvil.setStack(1, pickaxe(max - 20));
        assertEquals(max - 30, anvil.getSlot(2).getStack().damage);
        assertEquals(2, anvil.levelCost);

        player.experienceLevel = 1;
        anvil.slotClick(2, 0, 0, player);
        assertNull(player.inventory.carriedStack);
        player.experienceLevel = 30;
        anvil.slotClick(2, 0, 0, player);
        assertEquals(max - 30, player.inventory.carriedStack.damage);
        assertEquals(28, player.experienceLevel);
        assertFalse(anvil.getSlot(0).hasStack());
        assertFalse(anvil.getSlot(1).hasStack());
    }

    @Test
    public void bookEnchantmentGoesOnToolAndOnlyWhereItApplies() {
        ItemStack book = new ItemStack(GameItems.enchantedBook);
        GameItems.enchantedBook.addEnchantment(book, new Tile(BlockType2.unbreaking.id, 2));
        anvil.setStack(0, pickaxe(0));
        anvil.setStack(1, book);
        assertEquals(2, EnchantmentUtil.getLevelOfEnchantment(BlockType2.unbreaking.id, anvil.getSlot(2).getStack()));

        ItemStack flame = new ItemStack(GameItems.enchantedBook);
        GameItems.enchantedBook.addEnchantment(flame, new Tile(BlockType2.flame.id, 1));
        anvil.setStack(1, flame);
        assertFalse(anvil.getSlot(2).hasStack());
    }

    @Test
    public void typedNameRenamesACopyForOneLevel() {
        anvil.setStack(0, pickaxe(0));
        assertFalse(anvil.getSlot(2).hasStack());
        anvil.updateItemName("Digger");
        assertEquals("Digger", anvil.getSlot(2).getStack().getDisplayName());
        assertEquals(1, anvil.levelCost);
        assertFalse(anvil.getSlot(0).getStack().hasDisplayName());
    }

    @Test
    public void flameAndInfinityShareABowInEitherOrder() {
        BlockType2[][] orders = {{BlockType2.flame, BlockType2.infinity}, {BlockType2.infinity, BlockType2.flame}};
        for (BlockType2[] order : orders) {
            ItemStack bow = new ItemStack(GameItems.bow);
            bow.addEnchantment(order[0], 1);
            ItemStack book = new ItemStack(GameItems.enchantedBook);
            GameItems.enchantedBook.addEnchantment(book, new Tile(order[1].id, 1));
            anvil.setStack(0, bow);
            anvil.setStack(1, book);
            assertEquals(1, EnchantmentUtil.getLevelOfEnchantment(order[1].id, anvil.getSlot(2).getStack()));
            assertEquals(1, EnchantmentUtil.getLevelOfEnchantment(order[0].id, anvil.getSlot(2).getStack()));
        }
    }

    @Test
    public void takingTheResultMayWearTheAnvil() {
        world.setBlock(0, 64, 0, Blocks.anvil);
        // the roll that wears it
        player.random = new Random() {
            @Override
            public float nextFloat() {
                return 0.0F;
            }
        };
        anvil.setStack(0, pickaxe(0));
        anvil.updateItemName("Digger");
        player.experienceLevel = 30;
        anvil.slotClick(2, 0, 0, player);
        assertEquals("Digger", player.inventory.carriedStack.getDisplayName());
        assertSame(Blocks.anvil, world.sampleTile(0, 64, 0));
        assertEquals(4, world.getColorIndex(0, 64, 0));
    }
}
