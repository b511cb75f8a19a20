package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Furnace results: a pattern of damage 32767 takes any damage of its item, others only their own. */
public class SmeltingTest {
    private final Item ore = ItemFixture.item(ItemFixture.PLAIN);
    private final Item fish = ItemFixture.item(ItemFixture.SUBTYPED);
    private final PathCostTable table = new PathCostTable();

    @Test
    public void resultForAnyCountAndDamage() {
        ItemStack ingot = new ItemStack(ItemFixture.item(ItemFixture.TOOL));
        table.replacements.put(new ItemStack(ore, 1, 32767), ingot);
        assertSame(ingot, table.getReplacement(new ItemStack(ore, 5, 2)));
    }

    @Test
    public void exactDamagePatternMatchesOnlyThatDamage() {
        ItemStack cooked = new ItemStack(fish, 1, 1);
        table.replacements.put(new ItemStack(fish, 1, 1), cooked);
        assertSame(cooked, table.getReplacement(new ItemStack(fish, 3, 1)));
        assertNull(table.getReplacement(new ItemStack(fish, 1, 2)));
    }
}
