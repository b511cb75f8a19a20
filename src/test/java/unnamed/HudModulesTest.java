package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The HUD modules in a played world: the saturation module reads the player and the controller
 * that the join sets, the armour bar and the player list place themselves, the text modules have
 * their message templates, a video option refreshes the world renderer, and a profile load finds
 * the default pack's image.
 */
public class HudModulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void modulesRunInAPlayedWorld() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary)
                .accept(new ContextInfo(game, null, new ConnectionHandler(true)));
        ModuleManager modules = ClientMain.getInstance().moduleManager;

        HealthBarOverlay saturation = (HealthBarOverlay) modules.display;
        for (ConfigOption option : saturation.children) {
            if (option.getName().equals(StringTable9.strings[370])) {
                option.setValue(Boolean.TRUE);
            }
        }
        game.player.foodStats.saturationLevel = 3.0F;
        saturation.getDisplayText();
        assertEquals(-48574, saturation.getRowIndex());
        game.player.foodStats.saturationLevel = 7.0F;
        assertEquals(-103, saturation.getRowIndex());

        MipLevelSize screen = new MipLevelSize(game, 320, 240);
        modules.itemBar.computePosition(screen, false);
        modules.hoverState.computePosition(screen, false);
        for (LayoutElement module : modules.modules) {
            if (module instanceof AbstractTextEditScreen) {
                ((AbstractTextEditScreen) module).getSecondaryText();
            }
        }

        game.renderer.dirty = false;
        modules.videoSettings.showFpsCounter.setValue(true);
        assertTrue(game.renderer.dirty);
        assertNotNull(new ResourceLoader4(null).getImage());
    }
}
