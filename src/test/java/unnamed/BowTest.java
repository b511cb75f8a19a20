package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The bow as the player's use runs it: drawn only with an arrow in the inventory, and released
 * after a second it shoots one arrow, which its power and flame levels strengthen and set alight.
 * An arrow's player checks: a mob's arrow hits the player it is shot at and cannot be picked up;
 * a player's arrow can.
 */
public class BowTest extends PlayerWorldFixture {
    @Test
    public void drawnEnchantedBowShootsOneOfTheArrows() {
        player.setPosition(0.5, 64.0, 0.5);
        GameType.SELF.applyTo(player.abilities);
        ItemStack bow = new ItemStack(GameItems.bow);
        bow.addEnchantment(BlockType2.power, 2);
        bow.addEnchantment(BlockType2.flame, 1);
        bow.item.onItemUseStarted(bow, world, player);
        assertNull(player.currentChunk);

        player.inventory.mainSlots[1] = new ItemStack(GameItems.arrow, 2);
        bow.item.onItemUseStarted(bow, world, player);
        assertSame(bow, player.currentChunk);
        player.hurtCooldown -= 20;
        player.stopUsingItem();
        assertEquals(1, player.inventory.mainSlots[1].stackSize);
        ArrowEntity arrow = (ArrowEntity) world.pendingEntities.get(world.pendingEntities.size() - 1);
        assertEquals(2.0 + 1.5, arrow.damage, 0.0);
        assertTrue(arrow.isBurning());
    }

    @Test
    public void mobsArrowHurtsThePlayerAndOnlyAPlayersArrowIsCollectable() {
        player.setPosition(0.5, 64.0, 6.5);
        world.spawnEntity(player);
        TargetingMob mob = new TargetingMob(world);
        mob.setPosition(0.5, 64.0, 0.5);

        ArrowEntity arrow = new ArrowEntity(world, mob, player, 1.6F, 0.0F);
        assertEquals(0, arrow.pickupStatus);
        for (int i = 0; i < 20 && !arrow.dead; i++) {
            arrow.onUpdate();
        }
        assertTrue(arrow.dead);
        assertTrue(player.getHealth() < 20.0F);
        assertEquals(1, new ArrowEntity(world, player, 1.0F).pickupStatus);
    }
}
