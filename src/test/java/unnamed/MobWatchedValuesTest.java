package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The values that mobs register in their init hook and change later: the spider's climbing flag,
 * the horse-like mob's saddled flag, and how they reach the client's copy of the mob.
 */
public class MobWatchedValuesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        I18n.KIND_TABLE = new LanguageMap2();
    }

    @Test
    public void spiderClimbingFlagKeepsTheOtherBits() {
        SpiderEntity spider = new SpiderEntity(world);
        assertEquals(0, spider.dataWatcher.getByte(16));
        spider.dataWatcher.setValue(16, (byte) 4);
        spider.setClimbing(true);
        assertEquals(5, spider.dataWatcher.getByte(16));
        spider.setClimbing(false);
        assertEquals(4, spider.dataWatcher.getByte(16));
    }

    /** The tamed horse's inventory as its rider opens it: a shift-click puts the saddle in its slot. */
    @Test
    public void saddleShiftClickedIntoTheHorsesInventorySaddlesIt() {
        FlaggedTag horse = new FlaggedTag(world);
        StateSource[] opened = new StateSource[1];
        AbstractLivingEntity player = new EntityWorld.Player(world) {
            @Override
            public void openHorseInventory(FlaggedTag mount, StateSource inventory) {
                opened[0] = inventory;
            }
        };
        horse.setFlag(2, true);
        horse.openInventory(player);
        player.inventory.mainSlots[0] = new ItemStack(GameItems.saddle);
        new HorseContainer(player.inventory, opened[0], horse).getSlotStack(player, 29);
        assertNull(player.inventory.mainSlots[0]);
        assertTrue(horse.hasFlag(4));
    }

    /** The server's changed values, over the wire into the client's copy: each lands on its own id. */
    @Test
    public void changedValuesReachTheClientsCopyUnderTheirIds() {
        FlaggedTag server = new FlaggedTag(world);
        FlaggedTag client = new FlaggedTag(world);
        server.dataWatcher.getChangedEntries();
        server.dataWatcher.setValue(16, Integer.valueOf(134));
        server.dataWatcher.setValue(19, Byte.valueOf((byte) 1));
        server.dataWatcher.setValue(20, Integer.valueOf(513));
        server.dataWatcher.setValue(21, "owner");
        ForwardingByteBuf wire = new ForwardingByteBuf(Unpooled.buffer());
        ValueStore.writeEntries(server.dataWatcher.getChangedEntries(), wire);
        client.dataWatcher.updateEntries(ValueStore.readEntries(wire));
        assertEquals(134, client.dataWatcher.getInt(16));
        assertEquals(1, client.dataWatcher.getByte(19));
        assertEquals(513, client.dataWatcher.getInt(20));
        assertEquals("owner", client.dataWatcher.getString(21));
        assertEquals(0, client.dataWatcher.getByte(0));
    }
}
