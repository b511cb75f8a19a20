package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class InventoryTest {
    private final Evaluator inventory = new Evaluator(null);

    @Test
    public void insertFillsPartialStackBeforeEmptySlot() {
        Item item = ItemFixture.item(ItemFixture.PLAIN);
        inventory.mainSlots[3] = new ItemStack(item, 60);
        ItemStack picked = new ItemStack(item, 10);
        assertTrue(inventory.insertStack(picked));
        assertEquals(0, picked.stackSize);
        assertEquals(64, inventory.mainSlots[3].stackSize);
        assertEquals(6, inventory.mainSlots[0].stackSize);
    }

    @Test
    public void stacksThatDifferDoNotMerge() {
        Item plain = ItemFixture.item(ItemFixture.PLAIN);
        Item subtyped = ItemFixture.item(ItemFixture.SUBTYPED);
        Item tool = ItemFixture.item(ItemFixture.TOOL);
        inventory.mainSlots[0] = new ItemStack(plain, 1).setDisplayName("named");
        inventory.mainSlots[1] = new ItemStack(subtyped, 1, 1);
        inventory.mainSlots[2] = new ItemStack(tool, 1);
        inventory.insertStack(new ItemStack(plain, 1));
        inventory.insertStack(new ItemStack(subtyped, 1, 2));
        inventory.insertStack(new ItemStack(tool, 1));
        assertEquals(1, inventory.mainSlots[0].stackSize);
        assertEquals(1, inventory.mainSlots[1].stackSize);
        assertEquals(1, inventory.mainSlots[2].stackSize);
        assertEquals(plain, inventory.mainSlots[3].item);
        assertEquals(2, inventory.mainSlots[4].damage);
        assertEquals(tool, inventory.mainSlots[5].item);
    }

    @Test
    public void takingFromSlotSplitsOrEmptiesIt() {
        Item item = ItemFixture.item(ItemFixture.PLAIN);
        inventory.mainSlots[0] = new ItemStack(item, 10);
        assertEquals(4, inventory.getStateAt(0, 4).stackSize);
        assertEquals(6, inventory.mainSlots[0].stackSize);
        assertEquals(6, inventory.getStateAt(0, 64).stackSize);
        assertNull(inventory.mainSlots[0]);
    }
}
