package unnamed;

import static org.junit.Assert.*;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The block-test command, run as a chat line through the server's command manager in a generated
 * world: it reports the block that is there, and the wrong block as an error; a relative height
 * counts from the sender's height.
 */
public class BlockTestCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void blockThereIsReportedAndAWrongBlockRefused() throws Exception {
        RelayConnection server = HeadlessGame.startServer(HeadlessGame.withSaves(this.folder.getRoot()), new StatusEffectData(42L, GameType.SELF, true, true, NamedEnumRegistry.primary));
        ServerWorld world = server.worlds[0];
        BlockPos spawn = world.getSpawnPoint();
        int y = 200;
        while (world.sampleTile(spawn.x, y, spawn.z) == Blocks.air) y--;
        BlockPos feet = new BlockPos(spawn.x, y + 1, spawn.z);
        CommandDispatcherTest.Sender sender = new CommandDispatcherTest.Sender(4) {
            public BlockPos getSpawnPoint() {
                return feet;
            }

            public World getOverworld() {
                return world;
            }
        };
        String name = new BlockTestCommand().getName3();
        Block there = world.sampleTile(spawn.x, y, spawn.z);
        Block wrong = there == Blocks.stone ? Blocks.planks : Blocks.stone;

        assertEquals(1, server.eventBus.countFor(sender, "/" + name + " ~ ~-1 ~ " + Block.blockRegistry.nameOf(there)));
        assertEquals(ConstantStrings.stringPool[529], sender.pattern(0));
        assertArrayEquals(new Object[] {spawn.x, y, spawn.z}, ((CompositeMessage) sender.messages.get(0)).args);
        assertEquals(0, server.eventBus.countFor(sender, "/" + name + " " + spawn.x + " " + y + " " + spawn.z + " " + Block.blockRegistry.nameOf(wrong)));
        assertEquals(ConstantStrings.stringPool[525], sender.pattern(1));
        server.stopServer();
    }
}
