package unnamed;

import static org.junit.Assert.*;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/**
 * The game modes between the integrated server and the client: the abilities each mode gives both
 * sides, the flight that a double tap of jump starts where creative allows it, and the creative
 * inventory, whose tabs switch and whose items go into the hotbar.
 */
public class GameModeTest extends PlayerJoinFixture {
    private static void pass(EmbeddedChannel from, PacketVisitor to) {
        for (Object packet; (packet = from.readOutbound()) != null; ) {
            if (!(packet instanceof ChatMessagePacket)) {
                ((Packet) packet).accept(to);
            }
        }
    }

    @Test
    public void eachModeGivesItsAbilitiesAndCreativeFlies() throws Exception {
        join("Player");
        pass(toClient, handler);
        DisplaySettings abilities = game.player.capabilities;
        assertTrue(abilities.smooth);
        assertFalse(abilities.flipped || abilities.showGrid || abilities.creativeMode);

        player.setGameType(GameType.NEAREST);
        pass(toClient, handler);
        assertTrue(abilities.flipped && abilities.showGrid && abilities.creativeMode && abilities.smooth);
        game.gameSettings.leg.setKeyCode(57);
        KeyBinding.resetMapping();
        for (boolean pressed : new boolean[] {true, false, true}) {
            KeyBinding.setPressed(57, pressed);
            game.player.updateActionState();
        }
        KeyBinding.setPressed(57, false);
        assertTrue(abilities.flying);
        pass(toServer, serverEnd.packetListener);
        assertTrue(player.capabilities.flying);

        player.setGameType(GameType.RANDOM);
        pass(toClient, handler);
        assertFalse(abilities.flipped || abilities.showGrid || abilities.creativeMode || abilities.smooth || abilities.flying);
        server.stopServer();
    }

    @Test
    public void creativeTabsSwitchAndGiveItemsToTheHotbar() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        new ServerInfoPacket(7, GameType.NEAREST, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary)
                .accept(new ContextInfo(game, null, new ConnectionHandler(true)));
        ClientMain main = ClientMain.getInstance();
        main.hudScale = main.optionRegistry;
        game.fontRenderer = new UnicodeFontRenderer2() {};
        CreativeInventoryScreen screen = new CreativeInventoryScreen(game.player);
        game.setCurrentScreen(screen);
        assertSame(screen, game.currentScreen);
        assertEquals(GameObjectType.defaultTab.id, CreativeInventoryScreen.getSelectedTabIndex());

        screen.handleMouseReleased(screen.guiLeft + 130, screen.guiTop - 16, 0);
        assertEquals(GameObjectType.pickaxe.id, CreativeInventoryScreen.getSelectedTabIndex());
        TileState first = screen.container.getSlot(0);
        assertNotNull(first.getStack());
        screen.handleSlotClick(first, first.slotIndex, 0, 2);
        assertSame(first.getStack().item, game.player.inventory.mainSlots[0].item);
    }
}
