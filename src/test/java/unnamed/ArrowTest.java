package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An arrow's player checks: a mob's arrow hits the player it is shot at (only a player whom the
 * shooting player may not hurt is spared) and cannot be picked up; a player's arrow can.
 */
public class ArrowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mobsArrowHurtsThePlayerAndOnlyAPlayersArrowIsCollectable() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        world.chunkProvider2.getChunk(0, 0);
        AbstractLivingEntity player = new EntityWorld.Player(world);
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
