package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Crafting from what the world gives a player, with the recipes RecipeRegistry2 keeps: a log dug
 * by hand makes planks, four planks make the crafting table, an empty grid makes nothing, and a
 * dye adds its fade colour to one charge.
 */
public class CraftingTableTest {
    @Test
    public void logMakesPlanksAndPlanksMakeTheTable() {
        GameBootstrap.bootstrap();
        RecipeRegistry2 recipes = RecipeRegistry2.getInstance();
        ItemContainer2 grid = new ItemContainer2(null, 3, 3);
        assertNull(recipes.findMatchingRecipe(grid, null));
        assertTrue(Blocks.log.material.harvestable);

        grid.slots[4] = new ItemStack(Blocks.log, 3, 0);
        ItemStack planks = recipes.findMatchingRecipe(grid, null);
        assertSame(Item.fromBlock(Blocks.planks), planks.item);
        assertEquals(4, planks.stackSize);

        grid.slots[4] = null;
        for (int slot : new int[] {0, 1, 3, 4}) {
            grid.slots[slot] = new ItemStack(Blocks.planks, 1, 0);
        }
        assertSame(Item.fromBlock(Blocks.craftingTable), recipes.findMatchingRecipe(grid, null).item);
    }

    @Test
    public void dyeAddsItsFadeColourToOneCopyOfTheCharge() {
        GameBootstrap.bootstrap();
        ItemContainer2 grid = new ItemContainer2(null, 3, 3);
        ItemStack charge = new ItemStack(GameItems.CHARGE, 2);
        charge.tagCompound = new CompoundTag();
        charge.tagCompound.putCompound(StringTable4.strings[532], new CompoundTag());
        grid.slots[0] = charge;
        grid.slots[1] = new ItemStack(GameItems.DYE, 1, 1);

        ItemStack faded = RecipeRegistry2.getInstance().findMatchingRecipe(grid, null);
        assertSame(GameItems.CHARGE, faded.item);
        assertEquals(1, faded.stackSize);
        assertEquals(0, faded.damage);
        assertArrayEquals(new int[] {ColoredBlock.dyeColors[1]},
                faded.tagCompound.getCompound(StringTable4.strings[532]).getIntArray(StringTable4.strings[460]));
        assertFalse(charge.tagCompound.getCompound(StringTable4.strings[532]).hasKey(StringTable4.strings[460]));
    }
}
