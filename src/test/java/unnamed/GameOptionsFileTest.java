package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The game's own options file: what saveOptions writes, a new settings object reads back. */
public class GameOptionsFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedOptionsAreReadBack() throws Exception {
        File dir = this.folder.newFolder("game");
        GameClient game = HeadlessGame.create(dir, 320, 240);
        GameSettings2 settings = game.gameSettings;
        settings.guiScale = 3;
        settings.fancyGraphics = !settings.fancyGraphics;
        settings.showCoords = !settings.showCoords;
        settings.renderDistance = 3;
        settings.keyJump.setKeyCode(57);
        // as the controls screen binds it
        settings.setBindingAndRefresh(settings.chatKey, 20);
        settings.saveOptions();

        GameSettings2 read = new GameSettings2(game, dir);
        assertEquals(3, read.guiScale);
        assertEquals(settings.fancyGraphics, read.fancyGraphics);
        assertEquals(settings.showCoords, read.showCoords);
        assertEquals(3, read.renderDistance);
        assertEquals(57, read.keyJump.keyCode);
        assertEquals(20, read.chatKey.keyCode);
    }

    /** The video options' second page (OptionsScreen5): its switch steps and its slider sets, and both are read back. */
    @Test
    public void secondPageOptionsAreReadBack() throws Exception {
        File dir = this.folder.newFolder("game");
        GameSettings2 settings = HeadlessGame.create(dir, 320, 240).gameSettings;
        settings.toggleOption(ButtonType.FIRST);
        settings.setFloat(ButtonType.MUSIC_VOLUME, 0.0F);
        assertNotEquals(settings.getDisplayString(ButtonType.FIRST), settings.getDisplayString(ButtonType.MUSIC_VOLUME));
        settings.saveOptions();

        GameSettings2 read = new GameSettings2(settings.game, dir);
        assertFalse(read.modeC || read.modeD);
        assertEquals(50, read.musicVolume);
    }

    /** A video switch pressed and the master volume slid, as the option screens set them, are read back. */
    @Test
    public void screenOptionsAndVolumesAreReadBack() throws Exception {
        File dir = this.folder.newFolder("game");
        GameSettings2 settings = HeadlessGame.create(dir, 320, 240).gameSettings;
        settings.setBindingAndRefresh(FlagKind.GRAPHICS, 1);
        settings.setValue(BlockCategory.NONE, 0.25F);
        settings.apply();

        GameSettings2 read = new GameSettings2(settings.game, dir);
        assertEquals(FlagKind.GRAPHICS.value, read.getRawValue(FlagKind.GRAPHICS), 0.0F);
        assertEquals(0.25F, read.getCategoryValue(BlockCategory.NONE), 0.0F);
    }
}
