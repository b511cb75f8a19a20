package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The End's fight: the dragon's flight and its damage through its parts, the fall below the
 * world that its knocks end in, the crystal's explosion,
 * the three-headed boss's shot and the eyes in the portal frame.
 */
public class EndFightTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dragonFliesAndIsHurtThroughItsParts() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        SegmentedFlyingEntity dragon = new SegmentedFlyingEntity(world);
        dragon.spawnAt(0.0D, 128.0D, 0.0D, 0.0F, 0.0F);
        world.spawnEntity(dragon);
        for (int i = 0; i < 5; i++) dragon.onUpdate();
        assertNotEquals(0.0D, dragon.getParts()[0].posX, 0.0D);
        assertTrue(dragon.getParts()[0].posY > 90.0D);
        dragon.getParts()[1].attackEntityFrom(MenuItem.fromEntity(new EntityWorld.Player(world)), 20.0F);
        assertEquals(194.0F, dragon.getHealth(), 0.0F);
    }

    @Test
    public void playerBelowTheWorldIsHurtNotRemoved() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        EntityWorld.Player player = new EntityWorld.Player(world);
        player.setPosition(8.0D, -70.0D, 8.0D);
        world.spawnEntity(player);
        player.onUpdate();
        assertEquals(16.0F, player.getHealth(), 0.0F);
        assertFalse(player.dead);
    }

    @Test
    public void crystalExplodesAndBreaksBlocks() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        world.setBlock(8, 70, 8, Blocks.stone, 0, 3);
        HoppingMob crystal = new HoppingMob(world);
        crystal.setPosition(8.5D, 71.0D, 8.5D);
        world.spawnEntity(crystal);
        crystal.attackEntityFrom(MenuItem.fromEntity(new EntityWorld.Player(world)), 1.0F);
        assertTrue(crystal.dead);
        assertSame(Blocks.air, world.sampleTile(8, 70, 8));
    }

    @Test
    public void bossShotRegistersItsWatchedByte() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        SwimmingMob shot = new SwimmingMob(world, new ThreeHeadedBoss(world), 1.0D, 0.0D, 0.0D);
        assertFalse(shot.isSwimming());
        shot.dataWatcher.updateObject(10, (byte) 1);
        assertTrue(shot.isSwimming());
    }

    @Test
    public void bossSideHeadTakesThePlayerBesideItAsTarget() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        ThreeHeadedBoss boss = new ThreeHeadedBoss(world);
        boss.setPosition(8.5D, 70.0D, 8.5D);
        world.spawnEntity(boss);
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(12.5D, 70.0D, 8.5D);
        world.spawnEntity(player);
        boss.onDeathUpdate();
        assertEquals(player.entityId, boss.dataWatcher.getInt(18));
        assertFalse(new InstanceFilter().matches(new Material2(world)));
    }

    @Test
    public void twelveEyesOpenThePortal() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        AbstractLivingEntity player = new EntityWorld.Player(world);
        ItemStack eyes = new ItemStack(GameItems.enderEye, 12);
        for (int i = -1; i <= 1; i++) {
            world.setBlock(8 + i, 70, 6, Blocks.endPortalFrame, 0, 3);
            world.setBlock(8 + i, 70, 10, Blocks.endPortalFrame, 2, 3);
            world.setBlock(6, 70, 8 + i, Blocks.endPortalFrame, 3, 3);
            world.setBlock(10, 70, 8 + i, Blocks.endPortalFrame, 1, 3);
        }
        for (int i = -1; i <= 1; i++) {
            assertTrue(eyes.tryPlaceItemIntoWorld(player, world, 8 + i, 70, 6, 1, 0.5F, 1.0F, 0.5F));
            assertTrue(eyes.tryPlaceItemIntoWorld(player, world, 8 + i, 70, 10, 1, 0.5F, 1.0F, 0.5F));
            assertTrue(eyes.tryPlaceItemIntoWorld(player, world, 6, 70, 8 + i, 1, 0.5F, 1.0F, 0.5F));
            assertSame(Blocks.air, world.sampleTile(8, 70, 8));
            assertTrue(eyes.tryPlaceItemIntoWorld(player, world, 10, 70, 8 + i, 1, 0.5F, 1.0F, 0.5F));
        }
        assertEquals(0, eyes.stackSize);
        assertTrue(CactusBlock2.isActive(world.getBlockMetadata(10, 70, 8)));
        assertSame(Blocks.endPortal, world.sampleTile(8, 70, 8));
        assertSame(Blocks.endPortal, world.sampleTile(7, 70, 9));
    }
}
