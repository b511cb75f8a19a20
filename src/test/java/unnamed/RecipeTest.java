package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Shaped and shapeless recipes as RecipeRegistry2 builds them, matched against a 3 by 3 grid. */
public class RecipeTest {
    private final Item a = ItemFixture.item(ItemFixture.PLAIN);
    private final Item b = ItemFixture.item(ItemFixture.SUBTYPED);
    private final ItemContainer2 grid = new ItemContainer2(null, 3, 3);
    private final ItemStack result = new ItemStack(ItemFixture.item(ItemFixture.TOOL));

    private ShapePattern shaped(ItemStack left, ItemStack right) {
        return new ShapePattern(2, 1, new ItemStack[] {left, right}, result);
    }

    @Test
    public void shapedMatchesAnywhereAndMirrored() {
        ShapePattern recipe = shaped(new ItemStack(a), new ItemStack(b, 1, 32767));
        grid.slots[4] = new ItemStack(a, 3);
        grid.slots[5] = new ItemStack(b, 2, 6);
        assertTrue(recipe.bindLayer(grid, null));
        assertTrue(ItemStack.areItemStacksEqual(result, recipe.createView(grid)));
        grid.slots[4] = grid.slots[5];
        grid.slots[5] = new ItemStack(a, 3);
        assertTrue(recipe.bindLayer(grid, null));
    }

    @Test
    public void shapedRejectsOtherDamageOrExtraStack() {
        ShapePattern recipe = shaped(new ItemStack(a), new ItemStack(b, 1, 1));
        grid.slots[0] = new ItemStack(a);
        grid.slots[1] = new ItemStack(b, 1, 2);
        assertFalse(recipe.bindLayer(grid, null));
        grid.slots[1] = new ItemStack(b, 1, 1);
        grid.slots[8] = new ItemStack(a);
        assertFalse(recipe.bindLayer(grid, null));
    }

    @Test
    public void shapelessNeedsEachIngredientOnce() {
        ShapelessRecipe recipe = new ShapelessRecipe(result, Arrays.asList(new ItemStack(a), new ItemStack(b, 1, 32767)));
        grid.slots[8] = new ItemStack(a, 5);
        grid.slots[2] = new ItemStack(b, 1, 4);
        assertTrue(recipe.bindLayer(grid, null));
        grid.slots[3] = new ItemStack(a);
        assertFalse(recipe.bindLayer(grid, null));
        grid.slots[3] = null;
        grid.slots[2] = null;
        assertFalse(recipe.bindLayer(grid, null));
    }

    @Test
    public void craftingTakesOneFromEachGridStack() {
        ItemContainer2 grid = new ItemContainer2(new SlotContainer() {}, 3, 3);
        grid.slots[0] = new ItemStack(a, 5);
        assertEquals(1, grid.getStateAt(0, 1).stackSize);
        assertEquals(4, grid.slots[0].stackSize);
        grid.slots[1] = new ItemStack(a, 1);
        assertEquals(1, grid.getStateAt(1, 1).stackSize);
        assertNull(grid.slots[1]);
    }
}
