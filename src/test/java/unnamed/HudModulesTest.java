package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The HUD modules in a played world: the saturation module reads the player and the controller
 * that the join sets, the armour bar and the player list place themselves, the text modules have
 * their message templates, a video option refreshes the world renderer, a profile load finds
 * the default pack's image, the chat module starts from the chat's width and scale, and the
 * effect list's level filter reads its value; toasts above an expired one move down in their
 * order.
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

        // the chat module starts from the chat's width and scale; the effect list's level filter reads its value
        assertEquals(320, modules.renderOptions.widthSetting.getIntegerValue());
        assertEquals(100.0F, modules.renderOptions.opacitySetting.getFloatValue(), 0.0F);
        Field mode = PotionHud.class.getDeclaredField("levelFilterMode");
        mode.setAccessible(true);
        ((ConfigOption) mode.get(modules.potionHud)).setValue(StringTable4.strings[349]);
        Method hidden = PotionHud.class.getDeclaredMethod("isHidden", PotionEffect.class);
        hidden.setAccessible(true);
        assertFalse((Boolean) hidden.invoke(modules.potionHud, new PotionEffect(StatusEffect.speed.id, 1200, 3)));
        assertTrue((Boolean) hidden.invoke(modules.potionHud, new PotionEffect(StatusEffect.speed.id, 1200, 12)));
    }

    @Test
    public void toastsAboveAnExpiredOneCloseTheGapInTheirOrder() throws Exception {
        ClientFixture.create(this.folder.newFolder("game"));
        NotificationOverlay overlay = new NotificationOverlay();
        for (int i = 0; i < 4; i++) {
            overlay.addToast("info", "toast " + i, 5000L);
        }
        Field field = NotificationOverlay.class.getDeclaredField("toasts");
        field.setAccessible(true);
        List<PacketHeader> toasts = (List<PacketHeader>) field.get(overlay);
        PacketHeader oldest = toasts.get(0), second = toasts.get(1), third = toasts.get(2);
        for (int frame = 0; frame < 100; frame++) {
            overlay.renderToasts(null);
        }
        int thirdY = third.totalLength, secondY = second.totalLength;

        third.startTime = 0L;
        for (int frame = 0; frame < 100; frame++) {
            overlay.renderToasts(null);
        }
        assertEquals(3, toasts.size());
        assertEquals(thirdY, second.totalLength);
        assertEquals(secondY, oldest.totalLength);
    }
}
