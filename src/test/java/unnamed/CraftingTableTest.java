package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Crafting from what the world gives a player, with the recipes RecipeRegistry2 keeps: a log dug
 * by hand makes planks, four planks make the crafting table, and an empty grid makes nothing.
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
}
