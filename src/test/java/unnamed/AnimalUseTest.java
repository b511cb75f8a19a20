package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/**
 * A player's use of the animals: shears on the coloured mob and its wool grown back by grazing,
 * the ocelot tamed with fish while the player keeps still, and the number tags of a summon's data.
 */
public class AnimalUseTest extends PlayerWorldFixture {
    @Before
    public void setUp() throws Exception {
        player.setPosition(0.5, 64.0, 0.5);
        world.livingEntities.add(player);
    }

    @Test
    public void shearedMobDropsWoolAndGrowsItBackOnGrass() {
        ConfigHandler sheep = new ConfigHandler(world);
        sheep.setPosition(1.5, 64.0, 0.5);
        sheep.setMask(5);
        player.inventory.mainSlots[player.inventory.selectedSlot] = new ItemStack(GameItems.shears);
        int before = world.pendingEntities.size();
        assertTrue(sheep.onPlayerInteract(player));
        assertTrue(sheep.isLocked());
        assertEquals(1, player.inventory.getCurrentItem().damage);
        Balloon wool = (Balloon) world.pendingEntities.get(before);
        assertEquals(5, wool.getStack().damage);
        CompoundTag tag = new CompoundTag();
        sheep.writeToNBT(tag);
        ConfigHandler loaded = new ConfigHandler(world);
        loaded.readFromNBT(tag);
        assertTrue(loaded.isLocked());
        assertEquals(5, loaded.getMask());

        world.getChunkAt(0, 0).setBlockState(1, 63, 0, Blocks.GRASS, 0);
        // every chance taken, so its grazing task starts at once
        sheep.random = sheep.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        for (int tick = 0; tick < 100 && sheep.isLocked(); tick++) {
            sheep.onUpdate();
        }
        assertFalse(sheep.isLocked());
        assertSame(Blocks.DIRT, world.sampleTile(1, 63, 0));
    }

    @Test
    public void spawnEggOnTheCowMakesItsCalf() {
        GoalDrivenMob cow = new GoalDrivenMob(world);
        cow.setPosition(1.5, 64.0, 0.5);
        player.inventory.mainSlots[player.inventory.selectedSlot] = new ItemStack(GameItems.spawnEgg, 2, ClassRegistry.getIdOf(cow));
        int before = world.pendingEntities.size();
        assertTrue(cow.onPlayerInteract(player));
        assertTrue(((GoalDrivenMob) world.pendingEntities.get(before)).getCooldown() < 0);
    }

    /** A creative player beside a mob keeps it from idling and despawning, as any player does. */
    @Test
    public void creativePlayerBesideAMobResetsItsIdleTime() {
        GameType.NEAREST.applyAbilities(player.abilities);
        GoalDrivenMob cow = new GoalDrivenMob(world);
        cow.setPosition(3.5, 64.0, 0.5);
        cow.despawnTimer = 500;
        cow.tryDespawn();
        assertEquals(0, cow.despawnTimer);
    }

    @Test
    public void stillPlayerTamesTheOcelotWithFish() {
        for (int x = 0; x < 4; x++) {
            world.getChunkAt(0, 0).setBlockState(x, 63, 0, WorldTestBlocks.stone, 0);
        }
        TameableDog ocelot = new TameableDog(world);
        ocelot.setPosition(2.5, 64.0, 0.5);
        player.rotationPitch = 40.0F;
        player.rotationYaw = 90.0F;
        player.inventory.mainSlots[player.inventory.selectedSlot] = new ItemStack(GameItems.rawFish, 64);
        for (int tries = 0; tries < 20 && !ocelot.isTamed(); tries++) {
            for (int tick = 0; tick < 6; tick++) {
                ocelot.onUpdate();
            }
            ocelot.onPlayerInteract(player);
        }
        assertTrue(ocelot.isTamed());
    }

    @Test
    public void cowIsMilkedAndFedAndBothAnimalsDropTheirMeat() {
        player.abilities.creativeMode = false;
        GoalDrivenMob cow = new GoalDrivenMob(world);
        cow.setPosition(1.5, 64.0, 0.5);
        player.inventory.mainSlots[player.inventory.selectedSlot] = new ItemStack(GameItems.bucket);
        assertTrue(cow.onPlayerInteract(player));
        assertSame(GameItems.milkBucket, player.inventory.getCurrentItem().item);
        player.inventory.mainSlots[player.inventory.selectedSlot] = new ItemStack(GameItems.wheat, 2);
        assertTrue(cow.onPlayerInteract(player));
        assertTrue(cow.isInLove());
        cow.dropFewItems(false, 0);
        assertSame(GameItems.beef, ((Balloon) world.pendingEntities.get(world.pendingEntities.size() - 1)).getStack().item);
        EggLayingBird chicken = new EggLayingBird(world);
        chicken.setPosition(1.5, 64.0, 0.5);
        chicken.dropFewItems(false, 0);
        assertSame(GameItems.chicken, ((Balloon) world.pendingEntities.get(world.pendingEntities.size() - 1)).getStack().item);
    }

    @Test
    public void summonDataTakesNumbers() throws Exception {
        CompoundTag tag = (CompoundTag) ValueParser.parse("{" + ConstantStrings.stringPool[448] + ":3,a:2b,b:4s,c:1.5f,d:2.5,e:x}");
        Slime slime = new Slime(world);
        slime.readFromNBT(tag);
        assertEquals(4, slime.getSlimeSize());
        assertEquals(2, tag.getByte("a"));
        assertEquals(4, tag.getShort("b"));
        assertEquals(1.5F, tag.getFloat("c"), 0.0F);
        assertEquals(2.5D, tag.getDouble("d"), 0.0D);
        assertEquals("x", tag.getString("e"));
    }

    @Test(timeout = 10000)
    public void summonDataListSkipsADoubledComma() throws Exception {
        CompoundTag tag = (CompoundTag) ValueParser.parse("{a:[x,,y]}");
        assertEquals(2, tag.getTagList("a", 8).size());
    }
}
