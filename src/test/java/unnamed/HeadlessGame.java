package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Test helper: the game singleton and its settings as GameClient.startGame makes them, with no
 * display. Its frame timer reads LWJGL's native clock, whose library is copied out of the natives jar.
 */
final class HeadlessGame {
    static GameClient create(File dir, int width, int height) throws IOException {
        if (System.getProperty("org.lwjgl.librarypath") == null) {
            File natives = Files.createTempDirectory("natives").toFile();
            File lib = new File(natives, "liblwjgl64.so");
            Files.copy(HeadlessGame.class.getResourceAsStream("/liblwjgl64.so"), lib.toPath());
            lib.deleteOnExit();
            natives.deleteOnExit();
            System.setProperty("org.lwjgl.librarypath", natives.getPath());
        }
        GameClient game = new GameClient(null, width, height, false, dir, null, null);
        game.gameSettings = new GameSettings2(game, dir);
        return game;
    }

    /** The bootstrapped game with a player's session and a save folder, as the world list makes it. */
    static GameClient withSaves(File dir) throws IOException {
        GameBootstrap.bootstrap();
        GameClient game = create(dir, 854, 480);
        game.session = new ProfileEntry("Player", "0123456789abcdef0123456789abcdef", "-", "legacy");
        game.config = game.gameSettings;
        game.saveLoader = new WorldFormatConverter(new File(dir, StringConstants3.stringTable[799]));
        return game;
    }

    /** The integrated server of that game, started on the world "world". */
    static RelayConnection startServer(GameClient game, StatusEffectData settings) {
        RelayConnection server = new RelayConnection(game, "world", "World", settings);
        org.junit.Assert.assertTrue(server.initServer());
        return server;
    }

    /**
     * The integrated server of that game on a new world of seed 42 and that type, with the display
     * options that the world's tick reads, which the start sets with the window.
     */
    static RelayConnection startWorld(GameClient game, NamedEnumRegistry type) throws Exception {
        java.lang.reflect.Field display = DisplayConfig.class.getDeclaredField("settingsHolder");
        display.setAccessible(true);
        display.set(null, game.gameSettings);
        return startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, type));
    }
}
