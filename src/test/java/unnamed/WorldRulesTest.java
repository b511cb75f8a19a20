package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A new world's rules: the day advances as the server ticks, a rule read under another name reads
 * the same value, and a changed rule is saved with the level data and read back.
 */
public class WorldRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameClient game;

    private RelayConnection startServer() throws Exception {
        return startServer(NamedEnumRegistry.primary);
    }

    private RelayConnection startServer(NamedEnumRegistry type) throws Exception {
        game = HeadlessGame.withSaves(this.folder.getRoot());
        return HeadlessGame.startWorld(game, type);
    }

    /** A player at the world's spawn, among the entities the spawner counts around; the spawn. */
    private static BlockPos2 playerAtSpawn(ServerWorld world) {
        BlockPos2 spawn = world.getSpawnPlayer();
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(spawn.posX + 0.5, spawn.posY, spawn.posZ + 0.5);
        world.spawnEntries.add(player);
        return spawn;
    }

    @Test
    public void dayAdvancesAndAChangedRuleIsReadBack() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        long time = world.worldInfo.getWorldTime();
        world.tick();
        assertEquals(time + 1, world.worldInfo.getWorldTime());
        // a death drops the items unless the rule that keeps them is on; the drop reads it as contains
        TranslationMap rules = world.worldInfo.getGameRules();
        assertFalse(rules.contains(StringConstants3.stringTable[31]));
        rules.put(StringTable10.strings[144], Boolean.toString(false));
        world.tick();
        assertEquals(time + 1, world.worldInfo.getWorldTime());
        server.stopServer();

        StateRecord2 saved = game.saveLoader.getResource("world");
        assertFalse(saved.getGameRules().getBoolean(StringTable10.strings[144]));
        assertTrue(saved.getGameRules().getBoolean(LangStrings.strings[377]));
    }

    /** The world's tick runs the weather: once it rains, the rain strength rises tick by tick. */
    @Test
    public void rainStrengthRisesWhileItRains() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        world.worldInfo.setRaining(true);
        for (int tick = 0; tick < 30; tick++) {
            world.tick();
        }
        assertEquals(0.3F, world.interpolateRainStrength(1.0F), 0.001F);
        server.stopServer();
    }

    /**
     * The spawner counts the world's entities against each kind's cap: with none it spawns
     * monsters around the player, and at the cap (70 per 256 chunks of the 17 by 17 around the
     * player, 79) a pass spawns none.
     */
    @Test
    public void monsterSpawningStopsAtItsCap() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        BlockPos2 spawn = playerAtSpawn(world);
        CaveWorldGenerator spawner = new CaveWorldGenerator();
        int spawned = 0;
        for (int pass = 0; pass < 20 && spawned == 0; pass++) {
            spawned = spawner.generate(world, true, false, false);
        }
        assertTrue(spawned > 0);
        for (int i = 0; i < 80; i++) {
            Material2 zombie = new Material2(world);
            zombie.setPosition(spawn.posX + 0.5, spawn.posY, spawn.posZ + 0.5);
            world.spawnEntity(zombie);
        }
        for (int pass = 0; pass < 20; pass++) {
            assertEquals(0, spawner.generate(world, true, false, false));
        }
        server.stopServer();
    }

    /** By day a monster may not spawn on a flat world's open ground: its sky light is too bright. */
    @Test
    public void monsterDoesNotSpawnUnderTheDaylitSky() throws Exception {
        RelayConnection server = startServer(NamedEnumRegistry.secondary);
        ServerWorld world = server.worlds[0];
        BlockPos2 spawn = world.getSpawnPlayer();
        int y = 255;
        while (world.sampleTile(spawn.posX, y - 1, spawn.posZ) == Blocks.air) y--;
        Material2 zombie = new Material2(world);
        zombie.setPosition(spawn.posX + 0.5, y, spawn.posZ + 0.5);
        for (int i = 0; i < 20; i++) {
            assertFalse(zombie.checkSpawnConditions());
        }
        server.stopServer();
    }

    /**
     * By day the monster and ambient passes of a default world put none of their kinds on the open
     * sunlit ground: each list entry is a mob of its kind with that kind's spawn rules.
     */
    @Test
    public void byDayNoMonsterOrAmbientMobSpawnsUnderTheSky() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        playerAtSpawn(world);
        CaveWorldGenerator spawner = new CaveWorldGenerator();
        for (int pass = 0; pass < 40; pass++) {
            spawner.generate(world, true, true, false);
        }
        for (Object o : world.pendingEntities) {
            Entity mob = (Entity) o;
            if (mob instanceof RenderableEntityInterface || mob instanceof AbstractToggle) {
                assertFalse(mob.getClass().getName(), world.isBlockLit(MathHelper2.floorDouble(mob.posX), MathHelper2.floorDouble(mob.posY), MathHelper2.floorDouble(mob.posZ)));
            }
        }
        server.stopServer();
    }

    /**
     * The creatures that a new default world lists at its spawn are land animals of the creature
     * kind, cows and chickens among them; the water kind spawns in open water, not on a dry floor,
     * and the squid only within its height band; the land kinds not in water.
     */
    @Test
    public void defaultWorldSpawnsCowsAndChickensOnLandAndSquidsInOpenWater() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        BlockPos2 spawn = world.getSpawnPlayer();
        java.util.Set<Class> kinds = new java.util.HashSet<Class>();
        for (Object o : world.chunkProvider2.findEntities(SpawnGroup.CREATURE, spawn.posX, spawn.posY, spawn.posZ)) {
            Class c = ((SpawnEntry) o).entityClass;
            assertTrue(c.getName(), SpawnGroup.CREATURE.entityClass.isAssignableFrom(c));
            kinds.add(c);
        }
        assertTrue(kinds.contains(GoalDrivenMob.class) && kinds.contains(EggLayingBird.class));
        int x = spawn.posX, z = spawn.posZ;
        for (int y = 54; y <= 56; y++) {
            world.setBlock(x, y, z, Blocks.water);
        }
        world.setBlock(x + 1, 55, z, Blocks.stone);
        world.setBlock(x + 1, 56, z, Blocks.water);
        assertTrue(CaveWorldGenerator.canGenerateAt(SpawnGroup.WATER, world, x, 55, z));
        assertFalse(CaveWorldGenerator.canGenerateAt(SpawnGroup.WATER, world, x + 1, 57, z));
        assertFalse(CaveWorldGenerator.canGenerateAt(SpawnGroup.CREATURE, world, x + 1, 56, z));
        Chicken squid = new Chicken(world);
        squid.setPositionAndRotation(x + 0.5F, 55.0F, z + 0.5F, 0.0F, 0.0F);
        assertTrue(squid.canSpawnHere());
        squid.setPositionAndRotation(x + 0.5F, 70.0F, z + 0.5F, 0.0F, 0.0F);
        assertFalse(squid.canSpawnHere());
        server.stopServer();
    }

    /** A squid in open water, ticked as the world ticks it, swims sideways. */
    @Test
    public void squidSwimsSideways() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        BlockPos2 spawn = world.getSpawnPlayer();
        for (int x = -4; x <= 4; x++) {
            for (int y = 50; y <= 62; y++) {
                for (int z = -4; z <= 4; z++) {
                    world.setBlock(spawn.posX + x, y, spawn.posZ + z, Blocks.water);
                }
            }
        }
        Chicken squid = new Chicken(world);
        squid.random = new java.util.Random(0);
        squid.setPositionAndRotation(spawn.posX + 0.5F, 56.0F, spawn.posZ + 0.5F, 0.0F, 0.0F);
        world.addEntity(squid);
        for (int i = 0; i < 40; i++) {
            squid.onUpdate();
        }
        assertTrue(Math.abs(squid.posX - spawn.posX - 0.5) + Math.abs(squid.posZ - spawn.posZ - 0.5) > 1.0);
        server.stopServer();
    }
}
