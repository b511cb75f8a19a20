package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Modules on the client's event bus: enabling a module puts its listeners on the bus, the bus hands
 * an event to the listeners of its class and superclasses, and the toggle key binding switches a
 * module through the key and mouse events.
 */
public class ModuleEventTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ClientMain client;
    private TimeAdjustModule time;
    private ConfigOption stepKey;

    @Before
    public void setUp() throws Exception {
        this.client = ClientFixture.create(this.folder.newFolder("game"));
        this.client.chatLines.add(new ChatLine("default", false));
        this.time = this.client.moduleManager.timeAdjust;
        // the environment module steps its time offset when its step key is pressed, in the static mode
        this.time.modeSource.setValue(LangStrings.strings[100]);
        for (ConfigOption option : this.time.children) {
            if (option.getName().equals(ConstantStrings.stringPool[707])) {
                this.stepKey = option;
            }
        }
        this.stepKey.setValue(5);
    }

    @Test
    public void anEnabledModuleGetsItsEventsAndADisabledOneNone() {
        int offset = this.time.offsetSetting.getIntegerValue();
        this.client.eventBus.post(new SpellSlot(5));
        assertEquals(offset, this.time.offsetSetting.getIntegerValue());

        this.time.setEnabled(true);
        this.client.eventBus.post(new SpellSlot(5));
        assertEquals(offset + 100, this.time.offsetSetting.getIntegerValue());
        this.client.eventBus.post(new SpellSlot(6));
        assertEquals(offset + 100, this.time.offsetSetting.getIntegerValue());

        this.time.setEnabled(false);
        this.client.eventBus.post(new SpellSlot(5));
        assertEquals(offset + 100, this.time.offsetSetting.getIntegerValue());
    }

    @Test
    public void theBusHandsAnEventToTheListenersOfItsSuperclasses() {
        this.time.setEnabled(true);
        int offset = this.time.offsetSetting.getIntegerValue();
        this.client.eventBus.post(new MousePressEvent(5));
        assertEquals(offset + 100, this.time.offsetSetting.getIntegerValue());
    }

    @Test
    public void theToggleKeySwitchesTheModuleOnAndOff() {
        this.time.labelElement.setValue(30);
        this.client.eventBus.post(new KeyPressEvent(31));
        assertFalse(this.time.isActive());
        this.client.eventBus.post(new KeyPressEvent(30));
        assertTrue(this.time.isActive());
        this.client.eventBus.post(new KeyPressEvent(30));
        assertFalse(this.time.isActive());
    }

    @Test
    public void aMouseBindingTogglesOnItsButtonAndNotOnTheSameKey() {
        // a mouse button is bound as its number with the dirty flag set
        this.time.labelElement.setValue(1);
        this.time.labelElement.setDirty(true);
        this.client.eventBus.post(new KeyPressEvent(1));
        assertFalse(this.time.isActive());
        this.client.eventBus.post(new MousePressEvent(1));
        assertTrue(this.time.isActive());
    }

    @Test
    public void theNameTagModulesHideKeyOnAMouseButtonHidesTheNameTags() {
        GameOptions2 nameTags = this.client.moduleManager.gameOptions2;
        nameTags.brightness.setValue(2);
        nameTags.brightness.setDirty(true);
        boolean hidden = this.client.game.hasBounds;
        nameTags.handleEvent(new MousePressEvent(1));
        assertEquals(hidden, this.client.game.hasBounds);
        nameTags.handleEvent(new MousePressEvent(2));
        assertEquals(!hidden, this.client.game.hasBounds);
        // every element hears the press on the bus, yet one press hides or shows the tags once,
        // however many elements there are
        this.client.eventBus.post(new MousePressEvent(2));
        assertEquals(hidden, this.client.game.hasBounds);
        new Crosshair();
        this.client.eventBus.post(new MousePressEvent(2));
        assertEquals(!hidden, this.client.game.hasBounds);
    }

    @Test
    public void unboundAndHiddenModulesIgnoreKeys() {
        this.client.eventBus.post(new KeyPressEvent(0));
        assertFalse(this.time.isActive());
        this.time.labelElement.setValue(30);
        this.time.hidden = true;
        this.client.eventBus.post(new KeyPressEvent(30));
        assertFalse(this.time.isActive());
    }

    @Test
    public void aDisabledWaypointRendererLeavesTheBus() {
        WaypointRenderer waypoints = this.client.moduleManager.waypointRenderer;
        waypoints.setEnabled(false);
        waypoints.waypoints.add(new ColorEntry("a", true));
        this.client.eventBus.post(new WorldChangeEvent());
        assertEquals("a disabled renderer still hears a world change", 1, waypoints.waypoints.size());
    }

    @Test
    public void theClickCounterCountsLeftAndRightClicksByItsMode() {
        CpsOverlay cps = null;
        for (LayoutElement module : this.client.moduleManager.modules) {
            if (module instanceof CpsOverlay) {
                cps = (CpsOverlay) module;
            }
        }
        cps.setEnabled(true);
        for (int i = 0; i < 3; i++) {
            this.client.eventBus.post(new MousePressEvent(0));
        }
        this.client.eventBus.post(new MousePressEvent(1));
        this.client.eventBus.post(new MousePressEvent(1));
        this.client.eventBus.post(new MousePressEvent(2));

        ConfigOption mode = null;
        for (ConfigOption option : cps.children) {
            if (option.getName().equals(StringTable4.strings[332])) {
                mode = option;
            }
        }
        String[] modes = mode.getStringValues();
        mode.setValue(modes[0]);
        assertEquals("3", cps.getText());
        mode.setValue(modes[1]);
        assertEquals("2", cps.getText());
        mode.setValue(modes[2]);
        assertEquals("3" + LiteralStrings.strings[491] + "2", cps.getText());
        mode.setValue(modes[3]);
        assertEquals("3", cps.getText());
    }

    @Test
    public void theTessellatorDrawsOpaqueWithTheClientsModulesBuilt() {
        // the tessellator's colour reads its alpha through the module manager's settings
        Tessellator tessellator = new Tessellator(16);
        tessellator.color(0x336699);
        // packed so the bytes in memory read red, green, blue, alpha
        int expected = java.nio.ByteOrder.nativeOrder() == java.nio.ByteOrder.LITTLE_ENDIAN ? 0xFF996633 : 0x336699FF;
        assertEquals(expected, tessellator.colorPacked);
    }
}
