package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Test fixture: the real block table, with one test block under an id above 255 (no block of the
 * table has one) for the chunk's high id bits; and a world with only the fields the chunk code
 * reads, since the world constructors need the whole game around them.
 */
final class WorldTestBlocks {
    static Block air;
    static Block stone;
    static Block high;

    static synchronized void register() {
        if (high != null) return;
        ItemFixture.tables();
        air = Blocks.air;
        stone = Blocks.stone;
        high = new Block(Material3.rock);
        Block.blockRegistry.register(300, "test_high", high);
    }

    private static Object unsafe() throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return f.get(null);
    }

    static World world(boolean lightingDisabled) throws Exception {
        register();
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
