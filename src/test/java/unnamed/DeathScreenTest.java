package unnamed;

import static org.junit.Assert.*;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Before;
import org.junit.Test;

/**
 * The respawn between the client and the integrated server: a killed player's death screen waits
 * 20 ticks, again after a resize, then its respawn button's request reaches the server's play handler, which respawns
 * the player at full health and sends the client into the new world; a player leaving the end gets
 * the credits (game state 4), whose closing asks for the same respawn, which keeps its health; one
 * walking into the end portal goes to the end.
 */
public class DeathScreenTest extends PlayerJoinFixture {
    /** Hands over what one end sent; the death's chat line is left out, as there is no font here. */
    private static void pass(EmbeddedChannel from, PacketVisitor to) {
        for (Object packet; (packet = from.readOutbound()) != null; ) {
            if (!(packet instanceof ChatMessagePacket)) {
                ((Packet) packet).accept(to);
            }
        }
    }

    @Before
    public void join() throws Exception {
        join("Player");
        pass(this.toClient, this.handler);
        I18n.KIND_TABLE = new LanguageMap2();
    }

    @Test
    public void respawnButtonRespawnsTheKilledPlayer() {
        this.player.attackEntityFrom(MenuItem.outOfWorld, 100.0F);
        this.player.updateEntity();
        pass(this.toClient, this.handler);
        assertEquals(0.0F, this.game.player.getHealth(), 0.0F);

        MenuScreen3 screen = new MenuScreen3();
        this.game.setCurrentScreen(screen);
        ButtonWidget3 respawn = screen.buttons.get(0);
        assertFalse(respawn.contains(this.game, respawn.x, respawn.y));
        for (int tick = 0; tick < 20; ++tick) {
            screen.updateScreen();
        }
        assertTrue(respawn.contains(this.game, respawn.x, respawn.y));
        ClientWorld deathWorld = this.game.world;
        screen.onButtonAdded(respawn);
        pass(this.toServer, this.serverEnd.packetListener);
        ServerPlayer respawned = (ServerPlayer) this.server.playerList.players.get(0);
        assertNotSame(this.player, respawned);
        assertEquals(respawned.getMaxHealth(), respawned.getHealth(), 0.0F);

        pass(this.toClient, this.handler);
        assertNotSame(deathWorld, this.game.world);
        assertTrue(this.game.player.getHealth() > 0.0F);
        assertNull(this.game.currentScreen);
        this.server.stopServer();
    }

    @Test
    public void deathScreenResizedAfterItsWaitEnablesItsButtonsAgain() {
        this.player.attackEntityFrom(MenuItem.outOfWorld, 100.0F);
        this.player.updateEntity();
        pass(this.toClient, this.handler);
        MenuScreen3 screen = new MenuScreen3();
        this.game.setCurrentScreen(screen);
        for (int tick = 0; tick < 30; ++tick) {
            screen.updateScreen();
        }
        screen.resize(this.game, screen.width + 40, screen.height + 40);
        ButtonWidget3 respawn = screen.buttons.get(0);
        assertFalse(respawn.enabled);
        for (int tick = 0; tick < 20; ++tick) {
            screen.updateScreen();
        }
        assertTrue(respawn.enabled);
        this.server.stopServer();
    }

    @Test
    public void walkingIntoTheEndPortalTakesThePlayerToTheEnd() {
        this.player.world.setBlock(MathHelper.floorDouble(this.player.posX), MathHelper.floorDouble(this.player.posY), MathHelper.floorDouble(this.player.posZ), Blocks.endPortal);
        this.player.doBlockCollisions();
        assertEquals(1, this.player.dimension);
        assertSame(this.server.worldServerForDimension(1), this.player.world);
        this.server.stopServer();
    }

    @Test
    public void leavingTheEndShowsTheCreditsThenRespawns() {
        this.player.dimension = 1;
        this.player.travelToDimension(1);
        pass(this.toClient, this.handler);
        assertTrue(this.game.currentScreen instanceof ScrollingTextScreen);

        this.game.currentScreen.onKeyTyped(' ', 1);
        pass(this.toServer, this.serverEnd.packetListener);
        ServerPlayer back = (ServerPlayer) this.server.playerList.players.get(0);
        assertNotSame(this.player, back);
        assertEquals(this.player.getHealth(), back.getHealth(), 0.0F);
        this.server.stopServer();
    }
}
