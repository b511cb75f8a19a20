package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A new world's rules: the day advances as the server ticks, a rule read under another name reads
 * the same value, and a changed rule is saved with the level data and read back.
 */
public class WorldRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameClient game;

    private RelayConnection startServer() throws Exception {
        game = HeadlessGame.withSaves(this.folder.getRoot());
        // the display options that the world's tick reads, which the start sets with the window
        java.lang.reflect.Field display = DisplayConfig.class.getDeclaredField("settingsHolder");
        display.setAccessible(true);
        display.set(null, game.gameSettings);
        return HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
    }

    @Test
    public void dayAdvancesAndAChangedRuleIsReadBack() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        long time = world.worldInfo.getWorldTime();
        world.tick();
        assertEquals(time + 1, world.worldInfo.getWorldTime());
        // a death drops the items unless the rule that keeps them is on; the drop reads it as contains
        TranslationMap rules = world.worldInfo.getGameRules();
        assertFalse(rules.contains(StringConstants3.stringTable[31]));
        rules.put(StringTable10.strings[144], Boolean.toString(false));
        world.tick();
        assertEquals(time + 1, world.worldInfo.getWorldTime());
        server.stopServer();

        StateRecord2 saved = game.saveLoader.getResource("world");
        assertFalse(saved.getGameRules().getBoolean(StringTable10.strings[144]));
        assertTrue(saved.getGameRules().getBoolean(LangStrings.strings[377]));
    }

    /** The world's tick runs the weather: once it rains, the rain strength rises tick by tick. */
    @Test
    public void rainStrengthRisesWhileItRains() throws Exception {
        RelayConnection server = startServer();
        ServerWorld world = server.worlds[0];
        world.worldInfo.setRaining(true);
        for (int tick = 0; tick < 30; tick++) {
            world.tick();
        }
        assertEquals(0.3F, world.interpolateRainStrength(1.0F), 0.001F);
        server.stopServer();
    }
}
