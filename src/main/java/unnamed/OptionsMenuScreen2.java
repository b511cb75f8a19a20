/*
 * Runs an editing screen where a preset spec string is either typed into a text field or picked
 * from a scrolling list of built-in presets, then handed to a WorldSettingsScreen. A static
 * initializer builds every preset once per class load through registerEntry, which assembles a
 * PatternSpec and stores its string form in a shared list exposed by getEntries. hasWorld creates
 * the widgets and must run before the key, mouse, tick and render handlers, since each of them
 * dereferences the text field. Button 0 writes the text into the options and saves, while button 1
 * saves without writing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class OptionsMenuScreen2 extends ScreenOverlay {

    /**
     * Created at class load and handed out by getInstance, so every caller gets the same holder.
     */
    private static SettingsHolder instance = new SettingsHolder();

    private JoinServerThread layout;

    private ScrollableSlotList scrollPanel;

    private String title;

    private WorldSettingsScreen options;

    private String subtitle;

    private IconButton settings;

    private ButtonWidget3 doneButton;


    private String statusText;

    private SimpleCommand controller;


    /**
     * Static list of preset entries shared by all screens. It is declared above the static block,
     * so it already exists when registerEntry appends to it there.
     */
    private static List activeTicks = new ArrayList();

    private GuiTextField textField;

    @Override
    public final void onKeyTyped(char keyChar, int keyCode) {
        // The text field gets the key first, and the superclass sees it only when the field
        // reports it unhandled.
        if (!textField.textboxKeyTyped(keyChar, keyCode)) {
            super.onKeyTyped(keyChar, keyCode);
        }
    }

    public static SettingsHolder getInstance() {
        return instance;
    }

    /**
     * Must run after hasWorld assigns doneButton. Otherwise the assignment dereferences null.
     */
    public final void updateEnabledState() {
        boolean enabled = this.isNavigable();
        doneButton.enabled = enabled;
    }

    public OptionsMenuScreen2(WorldSettingsScreen options) {
        this.options = options;
    }

    @Override
    public final void handleMousePressed(int x, int y, int mouseButton) {
        // The field sees the click before the superclass, so it can update its focus even when a
        // button also reacts.
        textField.mouseClicked(x, y, mouseButton);
        super.handleMousePressed(x, y, mouseButton);
    }

    @Override
    public final void getChunk() {
        // Advances the field's cursor counter once per call before the superclass update.
        textField.updateCursorCounter();
        super.getChunk();
    }

    /**
     * Overload for presets with no group names. It passes null, so the full registerEntry adds no
     * groups.
     */
    private static void registerEntry(String title, Item icon, Biome priority, StackEntry2... items) {
        registerEntry(title, icon, priority, null, items);
    }

    static {
        // Eight presets are registered in declaration order, which is also their order in
        // activeTicks and so in the list. Only the last uses the overload without group names.
        registerEntry(
                StringTable6.strings[1002],
                Item.forId(ResourceTable.idA),
                Biome.biomeA,
                Arrays.asList(StringTable12.strings[367]),
                new StackEntry2(1, ResourceTable.idA),
                new StackEntry2(2, ResourceTable.idB),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable6.strings[1003],
                Item.forId(ResourceTable.idC),
                Biome.biomeB,
                Arrays.asList(
                        LangStrings.strings[303],
                        LangStrings.strings[309],
                        LangStrings.strings[306],
                        LangStrings.strings[305],
                        LangStrings.strings[304]
                ),
                new StackEntry2(1, ResourceTable.idA),
                new StackEntry2(5, ResourceTable.idB),
                new StackEntry2(230, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable6.strings[1004],
                Item.forId(ResourceTable.idE),
                Biome.biomeA,
                Arrays.asList(
                        StringTable12.strings[367],
                        LangStrings.strings[303]
                ),
                new StackEntry2(90, ResourceTable.idF),
                new StackEntry2(5, ResourceTable.idG),
                new StackEntry2(5, ResourceTable.idB),
                new StackEntry2(5, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable12.strings[550],
                Item.forId(ResourceTable.idI),
                Biome.biomeA,
                Arrays.asList(
                        StringTable12.strings[367],
                        LangStrings.strings[303],
                        LangStrings.strings[306],
                        LangStrings.strings[305],
                        LangStrings.strings[304],
                        LangStrings.strings[309],
                        LangStrings.strings[307],
                        LangStrings.strings[308]
                ),
                new StackEntry2(1, ResourceTable.idA),
                new StackEntry2(3, ResourceTable.idB),
                new StackEntry2(59, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable6.strings[1005],
                Item.forId(ResourceTable.idH),
                Biome.biomeE,
                Arrays.asList(
                        StringTable12.strings[367],
                        LangStrings.strings[303]
                ),
                new StackEntry2(1, ResourceTable.idH),
                new StackEntry2(1, ResourceTable.idA),
                new StackEntry2(3, ResourceTable.idB),
                new StackEntry2(59, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable6.strings[1006],
                GameItems.item,
                Biome.biomeA,
                Arrays.asList(
                        StringTable12.strings[367],
                        LangStrings.strings[303]
                ),
                new StackEntry2(1, ResourceTable.idA),
                new StackEntry2(3, ResourceTable.idB),
                new StackEntry2(2, ResourceTable.idJ)
        );
        registerEntry(
                StringTable9.strings[288],
                Item.forId(ResourceTable.idG),
                Biome.biomeD,
                Arrays.asList(
                        StringTable12.strings[367],
                        LangStrings.strings[303],
                        LangStrings.strings[306],
                        LangStrings.strings[305],
                        LangStrings.strings[304],
                        LangStrings.strings[309]
                ),
                new StackEntry2(8, ResourceTable.idG),
                new StackEntry2(52, ResourceTable.idK),
                new StackEntry2(3, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
        registerEntry(
                StringTable6.strings[1007],
                GameItems.altItem,
                Biome.biomeD,
                new StackEntry2(52, ResourceTable.idK),
                new StackEntry2(3, ResourceTable.idC),
                new StackEntry2(1, ResourceTable.idD)
        );
    }

    @Override
    public final void onTick() {
        // Turns off the key repeat that hasWorld turned on.
        Keyboard.enableRepeatEvents(false);
    }

    public static GuiTextField getTextField(OptionsMenuScreen2 screen) {
        return screen.textField;
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        // Save with the typed text only when isNavigable holds. A button 0 press with neither a
        // valid selection nor text longer than one character does nothing.
        if (button.buttonId == 0 && this.isNavigable()) {
            GuiTextField field;
            options.setValue((field = textField).text);
            EnumOrdinalMap5.save(options);
        } else if (button.buttonId == 1) {
            // Saves the options as they stand, without copying the text field into them.
            EnumOrdinalMap5.save(options);
        }
    }

    public static List getEntries() {
        return activeTicks;
    }

    public static ScrollableSlotList getScrollPanel(OptionsMenuScreen2 screen) {
        return screen.scrollPanel;
    }

    /**
     * Evaluates as (index in range AND below size) OR text longer than one character. With 3
     * entries, index 2 passes, index 3 or -1 fails, and then text such as "ab" still passes while
     * "a" does not.
     */
    private boolean isNavigable() {
        ScrollableSlotList list;
        GuiTextField field;
        return (list = this.scrollPanel).selectedIndex >= 0 &&
                list.selectedIndex < activeTicks.size() ||
                (field = textField).text.length() > 1;
    }

    @Override
    public final void hasWorld() {
        // Clearing first stops a repeated call from piling up a second copy of each button.
        buttons.clear();
        Keyboard.enableRepeatEvents(true);
        statusText = I18n.translate(StringTable6.strings[998]);
        title = I18n.translate(StringTable6.strings[999]);
        subtitle = I18n.translate(StringTable6.strings[1000]);
        // The field starts 50 pixels from each side, so it is centred at any width. It sits at y
        // 40 to 60, between the title at 30 and the subtitle at 70 in renderButtons.
        textField = new GuiTextField(this.fontRenderer, 50, 40, this.width - 100, 20);
        scrollPanel = new ScrollableSlotList(this);
        textField.setMaxStringLength(1230);
        WorldSettingsScreen currentOptions;
        // The field starts with the current options' spec in string form, so Done without edits
        // keeps that value.
        textField.setText((currentOptions = this.options).spec.toString());
        // The two 150-pixel buttons leave a 10-pixel gap around the centre. With width 320, Done
        // spans 5 to 155 and the second button 165 to 315.
        this.buttons.add(doneButton = new ButtonWidget3(0, width / 2 - 155, height - 28, 150, 20, I18n.translate(StringTable6.strings[1001])));
        this.buttons.add(new ButtonWidget3(1, width / 2 + 5, height - 28, 150, 20, I18n.translate(LiteralStrings.strings[585])));
        // Sets Done's starting enabled state from the initial text, since scrollPanel and
        // doneButton now exist.
        this.updateEnabledState();
    }

    /**
     * Builds one preset entry. Parts are placed in a PatternSpec, its priority comes from the
     * biome id, each extra name becomes an empty group, and the spec's string form is stored with
     * the icon and title.
     */
    private static void registerEntry(String title, Item icon, Biome priority, List extra, StackEntry2... items) {
        PatternSpec spec = new PatternSpec();

        // parts are added in reverse order of the arguments
        for (int index = items.length - 1; index >= 0; index--) {
            // For items (1,idA),(2,idB),(1,idD), parts ends up as idD, idB, idA.
            spec.parts.add(items[index]);
        }

        spec.priority = priority.biomeId;
        // Called once every part is in place, so the recomputation covers the whole parts list.
        spec.recomputeOffsets();
        if (extra != null) {
            Iterator iter;
            // Each name maps to a fresh empty HashMap. A repeated name would simply replace its
            // earlier empty map.
            for (iter = extra.iterator(); iter.hasNext(); spec.groups.put((String)iter.next(), new HashMap())) {
                ;
            }
        }

        // Only the string form of the spec is kept, so later changes to spec would not reach the
        // entry.
        activeTicks.add(new ResourceEntry(icon, title, spec.toString()));
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        // Drawing order sets layering: overlay, list, labels, text box, and then the superclass
        // draws the buttons on top.
        this.renderOverlay();
        this.scrollPanel.handleMouse(mouseX, mouseY);
        this.drawCenteredString(this.fontRenderer, this.statusText, this.width / 2, 8, 16777215);
        this.drawString(this.fontRenderer, this.title, 50, 30, 10526880);
        this.drawString(this.fontRenderer, this.subtitle, 50, 70, 10526880);
        this.textField.drawTextBox();
        super.renderButtons(mouseX, mouseY, partialTicks);
    }
}
