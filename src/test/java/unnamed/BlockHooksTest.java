package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The world's block hooks reach each block's own code under the name the block writes it: on-added
 * (fire lights a portal frame), the tick (fire with nothing to burn goes out), the neighbour change
 * (a torch set beside TNT sets it off), the touch (a cactus hurts, a web holds, soul sand slows),
 * the drop (a web drops what its own line answers, glowstone its dust) and the collision box (a flower has none), in a
 * generated world of the integrated server, high above its spawn.
 */
public class BlockHooksTest extends ServerWorldFixture {

    @Test
    public void fireInAWholeFrameLightsAPortal() {
        for (int i = -1; i <= 2; i++) {
            world.setBlock(x + i, 200, z, Blocks.obsidian);
            world.setBlock(x + i, 204, z, Blocks.obsidian);
            world.setBlock(x + i, 200, z + 8, Blocks.obsidian);
        }
        for (int y = 201; y <= 203; y++) {
            world.setBlock(x - 1, y, z, Blocks.obsidian);
            world.setBlock(x + 2, y, z, Blocks.obsidian);
            world.setBlock(x - 1, y, z + 8, Blocks.obsidian);
        }
        world.setBlock(x, 201, z, Blocks.fire);
        world.setBlock(x, 201, z + 8, Blocks.fire);
        assertSame(Blocks.portal, world.sampleTile(x + 1, 203, z));
        assertSame(Blocks.fire, world.sampleTile(x, 201, z + 8));
    }

    @Test
    public void agedFireWithNothingToBurnGoesOutAtItsTick() {
        world.setBlock(x + 5, 200, z, Blocks.stone);
        world.setBlockStateFlags(x + 5, 201, z, Blocks.fire, 4, 3);
        for (int i = 0; i < 40 && world.sampleTile(x + 5, 201, z) == Blocks.fire; i++) {
            world.tick();
        }
        assertSame(Blocks.air, world.sampleTile(x + 5, 201, z));
    }

    @Test
    public void torchSetBesideTntSetsItOff() {
        world.setBlock(x + 8, 200, z, Blocks.tnt);
        world.setBlockStateFlags(x + 9, 200, z, Blocks.redstoneTorch, 5, 3);
        assertSame(Blocks.air, world.sampleTile(x + 8, 200, z));
    }

    @Test
    public void cactusHurtsAMobAgainstIt() {
        world.setBlock(x + 15, 200, z, Blocks.sand);
        world.setBlock(x + 15, 201, z, Blocks.cactus);
        Material2 zombie = new Material2(world);
        zombie.setPosition(x + 16.25, 201.0, z + 0.5);
        zombie.doBlockCollisions();
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
    }

    @Test
    public void aWebHoldsAMobAndSoulSandSlowsIt() {
        world.setBlock(x + 20, 200, z, Blocks.stone);
        world.setBlock(x + 20, 201, z, Blocks.web);
        Material2 zombie = new Material2(world);
        zombie.setPosition(x + 20.5, 201.0, z + 0.5);
        zombie.moveInDirection(0.0, 0.0, 0.0);
        zombie.moveInDirection(0.4, 0.0, 0.0);
        assertEquals(x + 20.6, zombie.posX, 1e-6);
        world.setBlock(x + 24, 200, z, Blocks.soulSand);
        zombie.setPosition(x + 24.5, 200.875, z + 0.5);
        zombie.motionX = 1.0;
        zombie.doBlockCollisions();
        assertEquals(0.4, zombie.motionX, 1e-6);
    }

    @Test
    public void aBrokenWebDropsWhatItsOwnDropLineAnswers() {
        Blocks.web.dropBlockAsItem(world, x + 28, 201, z, 0, 0);
        Blocks.stone.dropBlockAsItem(world, x + 32, 201, z, 0, 0);
        assertEquals(0, world.collectEntriesInBox(null, AABB.create(x + 27, 200, z - 1, x + 30, 203, z + 2), null).size());
        assertEquals(1, world.collectEntriesInBox(null, AABB.create(x + 31, 200, z - 1, x + 34, 203, z + 2), null).size());
        Blocks.glowstone.dropBlockAsItem(world, x + 36, 201, z, 0, 0);
        Balloon dust = (Balloon) world.collectEntriesInBox(null, AABB.create(x + 35, 200, z - 1, x + 38, 203, z + 2), null).get(0);
        assertSame(GameItems.glowstoneDust, dust.getStack().item);
    }

    @Test
    public void flowerHasNoCollisionBox() {
        world.setBlock(x + 12, 200, z, Blocks.stone);
        world.setBlock(x + 12, 201, z, Blocks.red_flower);
        AABB box = AABB.create(x + 12.2, 201.0, z + 0.2, x + 12.8, 202.8, z + 0.8);
        assertTrue(world.getCollidingBoxes(null, box).isEmpty());
        world.setBlock(x + 12, 201, z, Blocks.stone);
        assertEquals(1, world.getCollidingBoxes(null, box).size());
    }
}
