package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The player's food as eating and exhaustion change it. The player itself cannot be built here:
 * its inventory container loads the recipe table, whose items the code leaves unset.
 */
public class PlayerFoodTest {
    private final FoodStats food = new FoodStats();

    @Test
    public void eatingFillsFoodAndSaturationUpToTheCaps() {
        food.foodLevel = 18;
        food.saturationLevel = 3.0F;
        assertTrue(food.needsFood());
        food.addStats(1, 0.5F);
        assertEquals(19, food.foodLevel);
        assertEquals(4.0F, food.saturationLevel, 0.0F);
        food.saturationLevel = 18.0F;
        food.addStats(4, 0.5F);
        assertEquals(20, food.foodLevel);
        assertEquals(20.0F, food.saturationLevel, 0.0F);
        assertFalse(food.needsFood());
    }

    @Test
    public void exhaustionStopsAtForty() {
        food.addExhaustion(39.0F);
        food.addExhaustion(3.0F);
        assertEquals(40.0F, food.exhaustionLevel, 0.0F);
    }
}
