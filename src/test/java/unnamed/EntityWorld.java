package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Test fixture: the chunk test's world with what the entities read beside it (the item table,
 * the game whose options the profiler asks, the client's chunk cache, empty entity lists), at
 * normal difficulty.
 */
final class EntityWorld {
    static World create(File dir) throws Exception {
        if (GameClient.getInstance() == null) {
            HeadlessGame.create(dir, 854, 480);
        }
        ItemFixture.item(ItemFixture.PLAIN);
        World world = WorldTestBlocks.world(false);
        world.profiler = new Profiler();
        world.random = world.rand = new Random(1);
        world.difficulty = Difficulty.NORMAL;
        world.chunkProvider2 = new ChunkManager(world);
        world.worldInfo = world.levelProperties = world.chunkCache;
        world.pathFinder = world.villages = world.candidates = new Profiler2(world);
        for (Class<?> k = world.getClass(); k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                if (f.get(world) != null) continue;
                if (f.getType() == List.class || f.getType() == ArrayList.class) f.set(world, new ArrayList());
                else if (f.getType() == Set.class) f.set(world, new HashSet());
                else if (f.getType() == Map.class) f.set(world, new HashMap());
                else if (f.getName().equals("lightMap")) f.set(world, new int[32768]);
                else if (f.getType() == Calendar.class) f.set(world, Calendar.getInstance());
            }
        }
        // the chunk at the origin held, as a client holds the chunks the server has sent
        ((ChunkManager) world.chunkProvider2).getChunk(0, 0);
        return world;
    }

    /** A player in the world, named "Player", that may run no command and gets no messages. */
    static class Player extends AbstractLivingEntity {
        Player(World world) {
            super(world, new com.mojang.authlib.GameProfile(null, "Player"));
        }

        @Override
        public boolean canUseCommand(int permissionLevel, String commandName) {
            return false;
        }

        @Override
        public BlockPos getSpawnPoint() {
            return null;
        }

        @Override
        public void sendMessage(TagCollection component) {
        }
    }
}
