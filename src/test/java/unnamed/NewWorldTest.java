package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A new world, as the create screen hands it to GameClient.joinServer: the integrated server
 * generates it, saves it under the saves folder and, started on it again, reads it back with its
 * entities.
 */
public class NewWorldTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void worldIsGeneratedSavedAndReadBack() throws Exception {
        File dir = this.folder.getRoot();
        GameClient game = HeadlessGame.withSaves(dir);

        RelayConnection server = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        ServerWorld world = server.worlds[0];
        BlockPos spawn = world.getSpawnPoint();
        assertNotSame(Blocks.air, world.sampleTile(spawn.x, 1, spawn.z));
        // the spawn search ends on a column that its provider accepts, the grass of a spawn biome
        assertTrue(world.chunkLoader.canCoordinateBeSpawn(spawn.x, spawn.z));
        world.setBlockStateFlags(spawn.x, 250, spawn.z, Blocks.stone, 0, 2);
        // a forest's decorator plants trees on the generated ground
        Biome.forest.decorate(world, new Random(42L), spawn.x, spawn.z);
        int logs = 0;
        for (int x = spawn.x + 8; x < spawn.x + 24; x++)
            for (int z = spawn.z + 8; z < spawn.z + 24; z++)
                for (int y = 1; y < 250; y++)
                    if (world.sampleTile(x, y, z) == Blocks.log) logs++;
        assertTrue(logs > 0);
        // the desert's well walks down through the air to the sand and builds on it
        for (int x = spawn.x - 2; x <= spawn.x + 2; x++)
            for (int z = spawn.z - 2; z <= spawn.z + 2; z++)
                for (int y = 199; y <= 200; y++)
                    world.setBlockStateFlags(x, y, z, Blocks.sand, 0, 2);
        assertTrue(new StructureFeature().generate(world, new Random(42L), spawn.x, 240, spawn.z));
        assertNotSame(Blocks.air, world.sampleTile(spawn.x + 1, 202, spawn.z + 1));
        // an entity handed in as the spawners and projectiles do joins the world's entity list
        ExperienceOrb orb = new ExperienceOrb(world, spawn.x + 0.5, 251, spawn.z + 0.5, 7);
        assertTrue(world.addEntity(orb));
        assertSame(orb, world.getEntityById(orb.entityId));
        assertTrue(world.pendingEntities.contains(orb));
        server.stopServer();

        StateRecord2 saved = game.saveLoader.getResource("world");
        assertEquals(42L, saved.getSeed());
        RelayConnection again = HeadlessGame.startServer(game, new StatusEffectData(saved));
        assertSame(Blocks.stone, again.worlds[0].sampleTile(spawn.x, 250, spawn.z));
        // the loaded chunk's entities join the world's entity list and its id table
        Entity loaded = null;
        for (Object e : again.worlds[0].pendingEntities)
            if (e instanceof ExperienceOrb) loaded = (Entity) e;
        assertNotNull(loaded);
        assertSame(loaded, again.worlds[0].getEntityById(loaded.entityId));
        again.stopServer();
    }
}
