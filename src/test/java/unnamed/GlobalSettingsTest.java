package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client-wide options (OptionRegistry) in the global settings file that ConfigFileManager
 * writes and reads: values, ranges, the rainbow mark and the active profile.
 */
public class GlobalSettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ClientMain client;
    private OptionRegistry options;
    private File file;

    @Before
    public void setUp() throws Exception {
        this.client = ClientFixture.create(this.folder.newFolder("game"));
        this.client.chatLines.add(new ChatLine("default", false));
        this.options = this.client.optionRegistry;
        this.file = this.client.configManager.keysFile;
        this.file.getParentFile().mkdirs();
    }

    private void edit(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(from));
        Files.write(this.file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void optionsWrittenToTheGlobalFileAreReadBack() {
        this.options.musicVolume.setValue(40);
        this.options.backgroundEnabled.setValue(false);
        // a missing file is written from the options
        this.client.configManager.loadConfigFile(this.file);
        assertTrue(this.file.exists());

        this.options.musicVolume.setValue(85);
        this.options.backgroundEnabled.setValue(true);
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(40, this.options.musicVolume.getValueAsInt());
        assertFalse(this.options.backgroundEnabled.getBooleanValue());
    }

    @Test
    public void numbersOutsideTheRangeAreDroppedAndTheRainbowMarkIsRead() throws Exception {
        String name = this.options.musicVolume.getName();
        this.client.configManager.loadConfigFile(this.file);
        edit(name + "=85", name + "=100");
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(100, this.options.musicVolume.getValueAsInt());

        edit(name + "=100", name + "=101");
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(100, this.options.musicVolume.getValueAsInt());

        edit(name + "=100", name + "=50;rainbow");
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(50, this.options.musicVolume.getValueAsInt());
        assertTrue(this.options.musicVolume.rainbow);
        // written back with the mark
        edit(name + "=50;rainbow", name + "=60");
        this.client.configManager.loadConfigFile(this.file);
        assertFalse(this.options.musicVolume.rainbow);
    }

    @Test
    public void theFrameRateSlidersThatShareTheirIconsKeepTheirOwnValues() {
        this.options.backgroundOpacity.setValue(20.0F);
        this.options.limitValue.setValue(500);
        this.options.speedOption.setValue(30);
        this.options.delayValue.setValue(200);
        this.client.configManager.loadConfigFile(this.file);

        this.options.limitValue.setValue(390);
        this.options.speedOption.setValue(60);
        this.options.delayValue.setValue(90);
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(20.0F, this.options.backgroundOpacity.getFloatValue(), 0.0F);
        assertEquals(500, this.options.limitValue.getValueAsInt());
        assertEquals(30, this.options.speedOption.getValueAsInt());
        assertEquals(200, this.options.delayValue.getValueAsInt());
    }

    @Test
    public void theActiveProfileIsTakenOnlyWhenItsFileExists() {
        ChatLine first = new ChatLine("Profile 1", false);
        ChatLine second = new ChatLine("Profile 2", false);
        this.client.chatLines.add(first);
        this.client.chatLines.add(second);
        this.client.selectedLine = second;
        this.client.configManager.saveConfig("Profile 2");
        this.client.configManager.loadConfigFile(this.file);

        this.client.selectedLine = first;
        this.client.configManager.loadConfigFile(this.file);
        assertSame(second, this.client.selectedLine);

        new File(this.client.configManager.dataDir, "Profile 2.cfg").delete();
        this.client.selectedLine = first;
        this.client.configManager.loadConfigFile(this.file);
        assertSame(first, this.client.selectedLine);
    }

    @Test
    public void theEntryValuesLineIsReadBackAndAnEmptyOneReadsWithoutError() {
        ClientMain.ListEntry entry = new ClientMain.ListEntry();
        entry.name = "Entry";
        entry.value = 5;
        this.client.entryList.add(entry);
        this.client.configManager.loadConfigFile(this.file);
        entry.value = 7;
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(5, entry.value);

        // with no entries the line is written as a bare key, read back on the next start
        this.client.entryList.clear();
        this.client.configManager.loadConfigFile(this.file);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            this.client.configManager.loadConfigFile(this.file);
        } finally {
            System.setErr(old);
        }
        assertEquals("", err.toString());
    }

    @Test
    public void favouriteColoursOfTheColourPickerAreSaved() {
        // the colour picker keeps a favourite as a swatch in the client options
        this.options.favorites.add(new ColorRectRenderer(1.0F, 0xFF112233, 1.0F));
        this.options.favorites.add(new ColorRectRenderer(1.0F, 0x80FF0000, 1.0F));
        this.client.configManager.loadConfigFile(this.file);

        this.options.favorites.clear();
        this.client.configManager.loadConfigFile(this.file);
        assertTrue(this.options.contains(0xFF112233));
        assertTrue(this.options.contains(0x80FF0000));
        assertEquals(2, this.options.favorites.size());
    }

    @Test
    public void aChoiceIsReadBackOnlyWhenItIsOneOfTheChoices() throws Exception {
        ConfigOption choice = this.options.primaryAlign;
        String[] choices = choice.getStringValues();
        assertEquals(ControllerSettings.STRING_ARRAY, choice.getType());
        choice.setValue(choices[2]);
        this.client.configManager.loadConfigFile(this.file);
        choice.setValue(choices[0]);
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(choices[2], choice.getValue());

        // accepted ignoring case, and kept as the file has it
        edit(choice.getName() + "=" + choices[2], choice.getName() + "=" + choices[3].toUpperCase());
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(choices[3].toUpperCase(), choice.getValue());

        edit(choice.getName() + "=" + choices[3].toUpperCase(), choice.getName() + "=none of them");
        this.client.configManager.loadConfigFile(this.file);
        assertEquals(choices[3].toUpperCase(), choice.getValue());
    }
}
