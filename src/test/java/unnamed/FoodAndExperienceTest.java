package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * What a player's eating hands back and gives, the experience a dead player drops and where
 * starvation stops.
 */
public class FoodAndExperienceTest extends PlayerWorldFixture {
    @Before
    public void setUp() throws Exception {
        player.setPosition(8.5D, 80.0D, 8.5D);
    }

    private ItemStack eat(int id, int damage) {
        ItemStack food = new ItemStack(Item.getItemById(id), 1, damage);
        return food.getItem().resolve(food, world, player);
    }

    @Test
    public void mushroomStewLeavesABowl() {
        assertSame(Item.getItemById(281), eat(282, 0).getItem());
    }

    @Test
    public void goldenAppleAndNotchedAppleStackApart() {
        assertTrue(player.inventory.addItemStack(new ItemStack(Item.getItemById(322), 1, 0)));
        assertTrue(player.inventory.addItemStack(new ItemStack(Item.getItemById(322), 1, 1)));
        assertEquals(1, player.inventory.mainSlots[0].stackSize);
        assertEquals(1, player.inventory.mainSlots[1].damage);
    }

    @Test
    public void notchedAppleAndPufferfishGiveTheirEffects() {
        eat(322, 1);
        for (StatusEffect effect : new StatusEffect[] {StatusEffect.regeneration, StatusEffect.resistance,
                StatusEffect.fireResistance, StatusEffect.absorption}) {
            assertTrue(player.activePotionsMap.containsKey(effect.id));
        }
        assertEquals(4, player.activePotionsMap.size());
        player.activePotionsMap.clear();
        eat(349, 0);
        for (StatusEffect effect : new StatusEffect[] {StatusEffect.poison, StatusEffect.hunger, StatusEffect.confusion}) {
            assertTrue(player.activePotionsMap.containsKey(effect.id));
        }
        assertEquals(3, player.activePotionsMap.size());
    }

    @Test
    public void deadPlayerDropsItsExperienceAsOrbs() {
        world.gameRules = world.chunkCache;
        player.experienceLevel = 5;
        player.attackEntityFrom(MenuItem.outOfWorld, 100.0F);
        for (int i = 0; i < 25; i++) {
            player.onUpdate();
        }
        int xp = 0;
        for (Object entity : world.pendingEntities) {
            if (entity instanceof ExperienceOrb) {
                xp += ((ExperienceOrb) entity).xpValue;
            }
        }
        assertEquals(35, xp);
    }

    @Test
    public void thePlayerMadeForAnotherDimensionKeepsItsLevel() {
        player.experienceLevel = 7;
        AbstractLivingEntity next = new EntityWorld.Player(world);
        next.clonePlayer(player, true);
        assertEquals(7, next.experienceLevel);
    }

    @Test
    public void starvationStopsAtTenOnEasyAndAtOneOnNormal() {
        world.chunkProvider2.getChunk(0, 0);
        world.setBlockStateFlags(8, 77, 8, Blocks.stone, 0, 2);
        player.movementController.foodLevel = 0;
        player.setHealth(5.0F);
        world.difficulty = Difficulty.EASY;
        for (int i = 0; i < 80; i++) {
            player.onUpdate();
        }
        assertEquals(5.0F, player.getHealth(), 0.0F);
        world.difficulty = Difficulty.NORMAL;
        for (int i = 0; i < 80; i++) {
            player.onUpdate();
        }
        assertEquals(4.0F, player.getHealth(), 0.0F);
    }
}
