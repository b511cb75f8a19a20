package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mobs' task AI: the tasks that the mob's constructor adds, run by its update.
 */
public class MobAiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private SpiderEntity mob;
    private CompanionMob attacker;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        mob = new SpiderEntity(world);
        attacker = new CompanionMob(world);
        mob.setPosition(0.5, 64.0, 0.5);
        attacker.setPosition(2.5, 64.0, 0.5);
    }

    @Test
    public void hurtMobTargetsItsAttacker() {
        mob.attackEntityFrom(MenuItem.causeMobDamage(attacker), 1.0F);
        mob.onUpdate();
        assertSame(attacker, mob.attackTarget);
    }

    @Test
    public void exploderIsNeverTaken() throws Exception {
        ExploderMob exploder = new ExploderMob(world);
        exploder.setPosition(2.5, 64.0, 0.5);
        mob.attackEntityFrom(MenuItem.causeMobDamage(exploder), 1.0F);
        mob.onUpdate();
        assertNull(mob.attackTarget);
    }

    @Test
    public void hurtExploderTargetsItsAttackerPastItsOtherTasks() {
        ExploderMob hurt = new ExploderMob(world);
        hurt.setPosition(0.5, 64.0, 2.5);
        hurt.attackEntityFrom(MenuItem.causeMobDamage(attacker), 1.0F);
        hurt.onUpdate();
        assertSame(attacker, hurt.attackTarget);
    }

    @Test
    public void hittingOneSummonedMobTurnsItsNeighboursOnTheAttacker() {
        // a stored chunk, so the search for the others of its kind finds them
        world.chunkProvider2.getChunk(0, 0);
        StructureTypeB hit = new StructureTypeB(world);
        StructureTypeB near = new StructureTypeB(world);
        hit.setPosition(0.5, 64.0, 4.5);
        near.setPosition(4.5, 64.0, 4.5);
        world.spawnEntity(hit);
        world.spawnEntity(near);
        hit.attackEntityFrom(MenuItem.causeMobDamage(attacker), 1.0F);
        assertSame(attacker, near.path);
    }

    /** The zombie's goals: it picks the player near it, walks up and hits it. */
    @Test
    public void summonedZombieWalksToThePlayerAndHitsIt() {
        world.chunkProvider2.getChunk(0, 0);
        for (int x = 0; x < 8; x++) {
            world.getChunkAt(0, 0).setBlockState(x, 63, 0, WorldTestBlocks.stone, 0);
        }
        AbstractLivingEntity player = addPlayer();
        // as the server's player, its box starts at its feet
        player.yOffset = 0.0F;
        player.setPosition(0.5, 64.0, 0.5);
        world.spawnEntity(player);
        Material2 zombie = new Material2(world);
        zombie.setPosition(4.5, 64.0, 0.5);
        zombie.onSpawn(null);
        for (int tick = 0; tick < 200 && player.getHealth() == 20.0F; tick++) {
            zombie.onUpdate();
        }
        assertTrue(player.getHealth() < 20.0F);
    }

    /** The exploding mob walks up to the player, lights its fuse and blows up beside it. */
    @Test
    public void exploderNextToThePlayerLightsItsFuseAndExplodes() {
        world.chunkProvider2.getChunk(0, 0);
        for (int x = 0; x < 8; x++) {
            world.getChunkAt(0, 0).setBlockState(x, 63, 0, WorldTestBlocks.stone, 0);
        }
        AbstractLivingEntity player = addPlayer();
        world.spawnEntity(player);
        ExploderMob exploder = new ExploderMob(world);
        exploder.setPosition(2.5, 64.0, 0.5);
        for (int tick = 0; tick < 200 && !exploder.dead; tick++) {
            exploder.onUpdate();
        }
        assertTrue(exploder.dead);
        assertTrue(player.getHealth() < 20.0F);
    }

    /** A zombie under the open sky by day catches fire; daylight is the world's day test. */
    @Test
    public void zombieInDaylightCatchesFire() {
        world.chunkProvider2.getChunk(0, 0);
        // a block to stand on, so it stays in the light rather than falls out of the world
        world.getChunkAt(0, 0).setBlockState(0, 63, 0, WorldTestBlocks.stone, 0);
        // the sky light and the brightness table that a world's creation makes
        world.getChunkAt(0, 0).generateSkylightMap();
        world.chunkLoader.generateLightBrightnessTable();
        Material2 zombie = new Material2(world);
        // its own random draws the fire's chance each tick: seeded, every run draws alike
        zombie.random.setSeed(1L);
        zombie.setPosition(0.5, 64.0, 0.5);
        for (int tick = 0; tick < 400 && zombie.fireTicks <= 0; tick++) {
            zombie.tick();
        }
        assertTrue(zombie.fireTicks > 0);
    }

    private AbstractLivingEntity addPlayer() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(0.5, 64.0, 0.5);
        world.livingEntities.add(player);
        return player;
    }

    /** The trader does not despawn, however far it wanders; a hostile mob that far away does. */
    @Test
    public void traderFarFromThePlayerStaysWhereAZombieDespawns() {
        addPlayer();
        CreatureEntity trader = new CreatureEntity(world);
        Material2 zombie = new Material2(world);
        trader.setPosition(200.5, 64.0, 0.5);
        zombie.setPosition(200.5, 64.0, 0.5);
        trader.tryDespawn();
        zombie.tryDespawn();
        assertFalse(trader.dead);
        assertTrue(zombie.dead);
    }

    /** A task that wants to run while the flag says so, and counts its starts and stops. */
    private static final class Task extends AbstractInputHandler {
        boolean wanted = true;
        int updates;
        int stops;

        Task(int mask) {
            slotIndex = mask;
        }

        @Override
        public boolean isActive() {
            return wanted;
        }

        @Override
        public void onUpdate() {
            updates++;
        }

        @Override
        public void onPress() {
            stops++;
        }
    }

    @Test
    public void tasksSharingABitRunOneAtATimeByPriority() {
        TaskScheduler tasks = new TaskScheduler(world.profiler);
        Task first = new Task(1);
        Task second = new Task(3);
        Task other = new Task(2);
        tasks.addTask(1, first);
        tasks.addTask(2, second);
        tasks.addTask(2, other);
        tasks.tick();
        assertEquals(1, first.updates);
        assertEquals(0, second.updates);
        assertEquals(1, other.updates);
    }

    @Test
    public void startsAreCheckedEveryThirdTickAndStopsAtOnce() {
        TaskScheduler tasks = new TaskScheduler(world.profiler);
        Task task = new Task(1);
        tasks.addTask(1, task);
        tasks.tick();
        task.wanted = false;
        tasks.tick();
        assertEquals(1, task.stops);
        task.wanted = true;
        tasks.tick();
        assertEquals(1, task.updates);
        tasks.tick();
        assertEquals(2, task.updates);
    }

    /** A mob that runs no tasks ages on its own action tick, so one far from the players may despawn. */
    @Test
    public void mobWithoutTasksAgesTowardsDespawning() {
        Material2 zombie = new Material2(world);
        zombie.updateActionState();
        assertEquals(1, zombie.despawnTimer);
    }

    /** An enderman reads back a carried block of id 128 or more, which its byte slot holds signed. */
    @Test
    public void endermanCarriesABlockOfAHighId() {
        Enderman enderman = new Enderman(world);
        CompoundTag tag = new CompoundTag();
        enderman.writeToNBT(tag);
        tag.put(StringTable7.strings[508], (short) 148);
        enderman.readFromNBT(tag);
        assertNotNull(enderman.getCarriedBlock());
        assertSame(Block.getBlockById(148), enderman.getCarriedBlock());
    }
}
