package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** Shift-click between a container and the player's inventory, as slotClick runs it. */
public class ContainerTransferTest {
    private final Item item = ItemFixture.item(ItemFixture.PLAIN);
    private final Evaluator inventory = new Evaluator(null);
    private final FurnaceEntity furnace = new FurnaceEntity();
    private final FurnaceMenu menu = new FurnaceMenu(inventory, furnace);
    private final ItemStack pattern = new ItemStack(item, 1, 32767);

    @After
    public void dropRecipe() {
        PathCostTable.getInstance().replacements.remove(pattern);
    }

    @Test
    public void mainRowStackMovesToHotbar() {
        inventory.mainSlots[9] = new ItemStack(item, 10);
        ItemStack moved = menu.getSlotStack((AbstractLivingEntity) null, 3);
        assertEquals(10, moved.stackSize);
        assertNull(inventory.mainSlots[9]);
        assertEquals(10, inventory.mainSlots[0].stackSize);
    }

    @Test
    public void smeltableGoesToInputAndRestStays() {
        PathCostTable.getInstance().replacements.put(pattern, new ItemStack(ItemFixture.item(ItemFixture.TOOL)));
        furnace.slots[0] = new ItemStack(item, 60);
        inventory.mainSlots[0] = new ItemStack(item, 10);
        menu.getSlotStack((AbstractLivingEntity) null, 30);
        assertEquals(64, furnace.slots[0].stackSize);
        assertEquals(6, inventory.mainSlots[0].stackSize);
    }

    @Test
    public void chestStackMovesWholeToPlayer() {
        Evaluator chest = new Evaluator(null);
        InventoryContainer7 menu = new InventoryContainer7(inventory, chest);
        chest.mainSlots[0] = new ItemStack(ItemFixture.item(ItemFixture.SUBTYPED), 10, 3);
        assertEquals(10, menu.getSlotStack((AbstractLivingEntity) null, 0).stackSize);
        assertNull(chest.mainSlots[0]);
        assertEquals(3, inventory.mainSlots[8].damage);
    }

    @Test
    public void chestKeepsDamageOfPlacedStack() {
        ChestTileEntity chest = new ChestTileEntity();
        chest.setState(0, new ItemStack(ItemFixture.item(ItemFixture.BOW), 1, 100));
        assertEquals(100, chest.getStateByIndex(0).damage);
    }

    @Test
    public void tradeInputKeepsDamageAndSplitsByCount() {
        SlotContainer3 trade = new InventoryContainer5(inventory, new PacketHandlerImpl(null), null).merchantInventory;
        trade.setState(0, new ItemStack(ItemFixture.item(ItemFixture.BOW), 1, 100));
        assertEquals(100, trade.getStateByIndex(0).damage);
        trade.setState(1, new ItemStack(item, 10));
        assertEquals(4, trade.getStateAt(1, 4).stackSize);
        assertEquals(6, trade.getStateByIndex(1).stackSize);
    }

    @Test
    public void beaconMenuMovesMainRowStackToHotbar() {
        InventoryContainer menu = new InventoryContainer(inventory, new TileEntityBeacon());
        inventory.mainSlots[35] = new ItemStack(item, 7);
        assertEquals(7, menu.getSlotStack((AbstractLivingEntity) null, 27).stackSize);
        assertNull(inventory.mainSlots[35]);
        assertEquals(7, inventory.mainSlots[0].stackSize);
    }

    @Test
    public void enchantingTableTakesOneUnitKeepingDamage() {
        PanoramaState menu = new PanoramaState(inventory, null, 0, 0, 0);
        inventory.mainSlots[9] = new ItemStack(ItemFixture.item(ItemFixture.SUBTYPED), 3, 2);
        menu.getSlotStack((AbstractLivingEntity) null, 1);
        assertEquals(2, ((TileState) menu.slots.get(0)).getStack().damage);
        assertEquals(2, inventory.mainSlots[9].stackSize);
    }

    @Test
    public void brewingStandTakesIngredientAndHandsBottleBack() {
        BrewingStand stand = new BrewingStand();
        BrewingContainer menu = new BrewingContainer(inventory, stand);
        inventory.mainSlots[9] = new ItemStack(GameItems.NETHER_WART, 5);
        assertEquals(5, menu.getSlotStack((AbstractLivingEntity) null, 4).stackSize);
        assertEquals(5, stand.slots[3].stackSize);
        stand.slots[1] = new ItemStack(GameItems.potionItem);
        menu.getSlotStack((AbstractLivingEntity) null, 1);
        assertNull(stand.slots[1]);
        assertSame(GameItems.potionItem, inventory.mainSlots[8].item);
        assertNull(menu.getSlotStack((AbstractLivingEntity) null, 1));
    }

    @Test
    public void anvilTakesStackIntoItsInputAndHandsItBack() {
        AnvilContainer menu = new AnvilContainer(inventory, null, 0, 0, 0, null);
        inventory.mainSlots[0] = new ItemStack(GameItems.ironPickaxe);
        menu.getSlotStack((AbstractLivingEntity) null, 30);
        assertSame(GameItems.ironPickaxe, menu.getSlot(0).getStack().item);
        menu.getSlotStack((AbstractLivingEntity) null, 0);
        assertFalse(menu.getSlot(0).hasStack());
        assertSame(GameItems.ironPickaxe, inventory.mainSlots[8].item);
    }
}
