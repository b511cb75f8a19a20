package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The toggle-sprint module's keyboard input, as the joined player reads it each tick: with the
 * card off the sneak key is only held; with the card on and toggled sneak set, a short tap keeps
 * the player sneaking until the next tap, every time, and the module's text follows.
 */
public class ToggleSprintTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void tap(SteeringPlayer player, int key) {
        KeyBinding.setPressed(key, true);
        player.updateActionState();
        KeyBinding.setPressed(key, false);
        player.updateActionState();
    }

    @Test
    public void aTapOfSneakTogglesWhileTheCardIsOn() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary)
                .accept(new ContextInfo(game, null, new ConnectionHandler(true)));
        SteeringPlayer player = game.player;
        game.gameSettings.head.setKeyCode(17);
        game.gameSettings.ground.setKeyCode(42);
        KeyBinding.resetMapping();

        tap(player, 42);
        assertFalse(player.isSneaking());

        OptionsScreen11 module = ClientMain.getInstance().moduleManager.optionsScreen2;
        module.setActive(true);
        OptionsScreen11.colorOption.setValue(Boolean.TRUE);
        KeyBinding.setPressed(17, true);
        player.updateActionState();
        KeyBinding.setPressed(17, false);
        assertEquals(1.0F, player.movementInput.speed, 0.0F);
        assertEquals(module.hudSlider.getValue(), OverlayTextUpdater.cachedText);

        tap(player, 42);
        assertTrue(player.isSneaking());
        assertEquals(module.colorPicker.getValue(), OverlayTextUpdater.cachedText);
        tap(player, 42);
        assertFalse(player.isSneaking());
        // the tap that ended the toggle leaves the next tap free to start it again
        tap(player, 42);
        assertTrue(player.isSneaking());
    }
}
