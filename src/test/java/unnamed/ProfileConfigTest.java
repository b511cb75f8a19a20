package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Config profiles: ConfigFileManager saves each module's state and options to a profile file in
 * the game folder and loads them back, as the client does when it switches profile or restarts.
 */
public class ProfileConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ClientMain client;

    @Before
    public void setUp() throws Exception {
        this.client = ClientFixture.create(this.folder.newFolder("game"));
        this.client.chatLines.add(new ChatLine("default", false));
    }

    /** The module list of a restarted client: new objects, built the way resetState builds them. */
    private ModuleManager restart() {
        this.client.moduleManager = new ModuleManager(this.client.eventBus);
        return this.client.moduleManager;
    }

    private File profile(String name) {
        return new File(this.client.configManager.dataDir, name + ".cfg");
    }

    @Test
    public void savedProfileLoadsIntoTheModulesOfARestartedClient() {
        CpsDisplay module = this.client.moduleManager.cpsDisplay;
        module.setEnabled(true);
        module.scale = 2.5F;
        module.offset = 7.0F;
        module.setAlignment(Anchor.BOTTOM_LEFT);
        module.valueElement.setValue(1.25F);
        this.client.configManager.saveConfig("Profile 1");

        CpsDisplay loaded = restart().cpsDisplay;
        assertFalse(loaded.isActive());
        this.client.configManager.loadConfig("Profile 1");
        assertTrue(loaded.isActive());
        assertEquals(2.5F, loaded.scale, 0.0F);
        assertEquals(7.0F, loaded.offset, 0.0F);
        assertEquals(Anchor.BOTTOM_LEFT, loaded.anchor);
        assertEquals(1.25F, loaded.valueElement.getFloatValue(), 0.0F);
    }

    @Test
    public void valuesOutsideTheOptionRangeOrUnreadableAreDropped() throws Exception {
        CpsDisplay module = this.client.moduleManager.cpsDisplay;
        this.client.configManager.saveConfig("Profile 1");
        File file = profile("Profile 1");
        String name = module.valueElement.getName();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(name + "=1.0"));

        Files.write(file.toPath(), text.replace(name + "=1.0", name + "=1.5").getBytes(StandardCharsets.UTF_8));
        this.client.configManager.loadConfig("Profile 1");
        assertEquals(1.5F, module.valueElement.getFloatValue(), 0.0F);

        Files.write(file.toPath(), text.replace(name + "=1.0", name + "=1.6").getBytes(StandardCharsets.UTF_8));
        this.client.configManager.loadConfig("Profile 1");
        assertEquals(1.5F, module.valueElement.getFloatValue(), 0.0F);

        Files.write(file.toPath(), text.replace(name + "=1.0", name + "=big").getBytes(StandardCharsets.UTF_8));
        this.client.configManager.loadConfig("Profile 1");
        assertEquals(1.5F, module.valueElement.getFloatValue(), 0.0F);
        // the load writes the file back from the modules, so the unreadable value is gone
        text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(name + "=1.5"));
    }

    @Test
    public void switchingToAProfileWhoseListIsEmptyEmptiesTheList() {
        // the effects that the potion HUD hides
        ConfigOption list = null;
        for (ConfigOption option : this.client.moduleManager.potionHud.children) {
            if (option.getType() == ControllerSettings.LIST) {
                list = option;
            }
        }
        list.setValue(new ArrayList<>(Arrays.asList(5)));
        this.client.configManager.saveConfig("Profile 1");
        list.setValue(new ArrayList<>());
        this.client.configManager.saveConfig("Profile 2");

        this.client.configManager.loadConfig("Profile 1");
        assertEquals(Arrays.asList(5), list.getValue());
        this.client.configManager.loadConfig("Profile 2");
        assertEquals(Collections.emptyList(), list.getValue());
    }

    @Test
    public void loadingAMissingProfileWritesItFromTheModules() {
        this.client.moduleManager.cpsDisplay.valueElement.setValue(0.75F);
        assertFalse(profile("Profile 2").exists());
        this.client.configManager.loadConfig("Profile 2");
        assertTrue(profile("Profile 2").exists());
        assertEquals(0.75F, this.client.moduleManager.cpsDisplay.valueElement.getFloatValue(), 0.0F);
    }

    @Test
    public void theDefaultProfileRestoresEachModuleAndIsNeverWritten() {
        CpsDisplay module = this.client.moduleManager.cpsDisplay;
        module.setEnabled(true);
        module.valueElement.setValue(1.25F);
        this.client.configManager.loadConfig("default");
        assertSame(this.client.chatLines.get(0), this.client.selectedLine);
        assertFalse(module.isActive());
        assertEquals(1.0F, module.valueElement.getFloatValue(), 0.0F);

        this.client.configManager.saveConfig("default");
        assertFalse(profile("default").exists());
    }

    @Test
    public void autoTextHotkeysKeepTheirTextKeyAndMouseFlag() {
        ChatSession chat = this.client.moduleManager.chatSession;
        chat.addMessage();
        chat.addMessage();
        ConfigOption text = chat.options.get(chat.options.size() - 2);
        ConfigOption mouse = chat.options.get(chat.options.size() - 1);
        text.setValue("/hello §aworld").setIntValue(35);
        mouse.setValue("/bye").setIntValue(2);
        mouse.setDirty(true);
        this.client.configManager.saveConfig("Profile 1");

        // a restarted client holds no hotkeys until the profile is read (the session's static list is per run)
        ChatSession loaded = restart().chatSession;
        loaded.options.clear();
        this.client.configManager.loadConfig("Profile 1");
        // and again, from the file that the first load wrote back
        loaded = restart().chatSession;
        loaded.options.clear();
        this.client.configManager.loadConfig("Profile 1");
        assertTrue(loaded.hasOption(text.getKey()));
        assertTrue(loaded.hasOption(mouse.getKey()));
        for (ConfigOption option : loaded.options) {
            if (option.getKey().equals(text.getKey())) {
                assertEquals("/hello &aworld", option.getValue());
                assertEquals(35, option.getIntValue());
                assertFalse(option.isDirty());
            } else if (option.getKey().equals(mouse.getKey())) {
                assertEquals("/bye", option.getValue());
                assertEquals(2, option.getIntValue());
                assertTrue(option.isDirty());
            }
        }
        // the rebuilt session counts from 1 again, so its first new hotkey's key is taken: it is not added
        int hotkeys = loaded.options.size();
        loaded.addMessage();
        assertEquals(hotkeys, loaded.options.size());
    }

    @Test
    public void changingAnOptionOnTheDefaultProfileStartsANewProfileUnderAFreeName() throws Exception {
        this.client.selectedLine = this.client.chatLines.get(0);
        this.client.configManager.dataDir.mkdirs();
        String first = StringConstants3.stringTable[151];
        assertTrue(profile(first).createNewFile());

        this.client.moduleManager.cpsDisplay.valueElement.setValue(1.25F);
        ChatLine created = this.client.selectedLine;
        assertNotSame(this.client.chatLines.get(0), created);
        assertTrue(this.client.chatLines.contains(created));
        assertEquals(first + LiteralStrings.strings[858], created.getName());
        assertTrue(profile(created.getName()).length() > 0);
        assertTrue(this.client.configManager.keysFile.exists());
    }
}
