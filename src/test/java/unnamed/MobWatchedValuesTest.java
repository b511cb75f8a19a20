package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The values that mobs register in their init hook and change later: the spider's climbing flag,
 * the horse-like mob's saddled flag.
 */
public class MobWatchedValuesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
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
        I18n.KIND_TABLE = new LanguageMap2();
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
}
