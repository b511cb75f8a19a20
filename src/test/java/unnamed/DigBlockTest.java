package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The player controller digs as the game loop drives it while the attack is held: the first tick
 * starts the dig, the block's strength adds up over the ticks and the block breaks at the end; a
 * bare hand harvests earth but not stone; the pieces a broken block throws take its colour.
 */
public class DigBlockTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void heldAttackBreaksTheBlockOverTicks() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        WorldChunk sent = new WorldChunk(game.world, 0, 0);
        sent.setBlockState(2, 3, 4, Blocks.dirt, 0);
        new CompressedChunk(sent, true, 65535).accept(handler);

        game.connection.damageBlock(2, 3, 4, 1);
        assertTrue(game.connection.navigating);
        assertSame(Blocks.dirt, game.world.getBlock(2, 3, 4));
        int tick = 0;
        for (; tick < 200 && game.world.getBlock(2, 3, 4) == Blocks.dirt; ++tick) {
            game.connection.damageBlock(2, 3, 4, 1);
        }
        assertSame(Blocks.air, game.world.getBlock(2, 3, 4));
        // the start, then 75 ticks: a bare hand's speed over dirt's hardness 0.5 and 30, and a
        // fifth of it off the ground
        assertEquals(76, tick);
        assertFalse(game.connection.navigating);

        assertTrue(game.player.canUseItem(Blocks.dirt));
        assertFalse(game.player.canUseItem(Blocks.stone));
    }

    @Test
    public void brokenBlockParticlesTakeTheBlocksColour() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        // the lily pad's colour 0x208030, at 0.6 of it
        ColoredParticle2 particle = new ColoredParticle2(game.world, 0.5D, 70.5D, 0.5D, 0.0D, 0.0D, 0.0D, Blocks.waterlily, 0);
        assertEquals(0.6F * 0x20 / 255.0F, particle.red, 1e-5F);
        assertEquals(0.6F * 0x80 / 255.0F, particle.green, 1e-5F);
    }
}
