package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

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

    @Test
    public void theSprintKeyMakesAForwardMovingPlayerSprintAndTellsTheServer() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ConnectionHandler connection = new ConnectionHandler(true);
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary)
                .accept(new ContextInfo(game, null, connection));
        SteeringPlayer player = game.player;
        game.gameSettings.head.setKeyCode(17);
        game.gameSettings.formatTag.setKeyCode(29);
        KeyBinding.resetMapping();
        Field field = ConnectionHandler.class.getDeclaredField("pendingPackets");
        field.setAccessible(true);
        Queue<?> sent = (Queue<?>) field.get(connection);

        KeyBinding.setPressed(17, true);
        KeyBinding.setPressed(29, true);
        player.onUpdate();
        assertTrue(player.isSprinting());
        KeyBinding.setPressed(17, false);
        KeyBinding.setPressed(29, false);
        player.onUpdate();
        assertFalse(player.isSprinting());

        List<Integer> actions = new ArrayList<>();
        for (Object pending : sent) {
            Object packet = ((Object[]) pending)[0];
            if (packet instanceof IntTag) {
                actions.add(((IntTag) packet).level);
            }
        }
        assertEquals(java.util.Arrays.asList(4, 5), actions);
    }
}
