package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Test fixture: the code registers no blocks (Block.buildTimeline is empty) and Blocks.air is
 * unset, so the world tests register their own under test ids; and a world with only the fields
 * the chunk code reads, since the world constructors need the whole game around them.
 */
final class WorldTestBlocks {
    static Block air;
    static Block stone;
    static Block high;

    static synchronized void register() {
        if (air != null) return;
        air = new Block(Material3.air) {
            @Override
            public boolean isOpaque() {
                return false;
            }
        };
        stone = new Block(Material3.rock);
        high = new Block(Material3.rock);
        Block.blockRegistry.register(0, "test_air", air);
        Block.blockRegistry.register(1, "test_stone", stone);
        Block.blockRegistry.register(300, "test_high", high);
        Blocks.air = air;
    }

    /**
     * The biome table builds on Biome.lowHillsHeight, to which the code gives no value; the test
     * sets one before the class initialises.
     */
    static synchronized void biomes() throws Exception {
        Class<?> biome = Class.forName("unnamed.Biome", false, WorldTestBlocks.class.getClassLoader());
        Field low = biome.getDeclaredField("lowHillsHeight");
        Object unsafe = unsafe();
        Class<?> u = unsafe.getClass();
        Object base = u.getMethod("staticFieldBase", Field.class).invoke(unsafe, low);
        long offset = (Long) u.getMethod("staticFieldOffset", Field.class).invoke(unsafe, low);
        if (u.getMethod("getObject", Object.class, long.class).invoke(unsafe, base, offset) == null)
            u.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, new Colour(0.3F, 0.4F));
        Class.forName("unnamed.Biome");
    }

    private static Object unsafe() throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return f.get(null);
    }

    static World world(boolean lightingDisabled) throws Exception {
        register();
        biomes();
        Object unsafe = unsafe();
        World world = (World) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, ClientWorld.class);
        world.chunkLoader = WorldProvider.createProvider(0);
        world.chunkLoader.lightingDisabled = lightingDisabled;
        world.worldAccesses = new ArrayList();
        world.lightingEngine = new NullSaveHandler();
        world.chunkCache = new StateRecord2(new StatusEffectData(5L, GameType.NORMAL, false, false, null), "test");
        return world;
    }
}
