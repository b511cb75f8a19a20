/*
 * Lists saved worlds, lets the user pick one, and routes each button to an action: joining the
 * chosen world, removing it after a confirmation, opening a text input or a create screen
 * prefilled from the chosen world, or going back. hasWorld loads and sorts the list, resets the
 * selection to -1 and builds the buttons with the action buttons disabled. The static accessors
 * let other code read and change the selection, labels, buttons and list. onButtonAdded dispatches
 * on button id, and a confirmation answer comes back through onStateChanged, which acts only while
 * loadPending is set.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SelectWorldScreen extends ScreenOverlay implements GuiActionListener
{
    private static Logger logger = LogManager.getLogger();
    private String screenTitle = LiteralStrings.strings[957];
    private PowerWireBlock worldStorage;
    private ScreenOverlay parentScreen;
    private String worldName;
    private EntryComparator statusLine;
    /** The list containing selectable worlds. */
    private List worldList;
    /**
     * -1 means no entry is selected; loadWorldList puts it back to -1 on every reload, and
     * setSelectedIndex is the only other place it changes.
     */
    private int selectedIndex;
    /** Button displayed when a world can be loaded. */
    private ButtonWidget3 playButton;
    private ButtonWidget3 renameButton;
    /** Button for recreating a world. */
    private ButtonWidget3 recreateButton;
    private ButtonWidget3 deleteButton;
    /**
     * Set only when button 2 opens the confirmation screen, so onStateChanged ignores answers it
     * did not ask for and handles each request once.
     */
    private boolean loadPending;
    private DateFormat dateFormat;
    private HumanoidModel2 humanoidModel;
    private String subtitle;
    private String[] buttonLabels;
    private ScrollableListView backgroundPanel;
    private ChunkDecorator tooltipBuilder;
    private DisplayListRenderer worldSelectionList;
    /** Set once a world has been selected to play. */
    private boolean initialized;

    public SelectWorldScreen(ScreenOverlay parent)
    {
        this.dateFormat = new SimpleDateFormat();
        // One slot per GameType index; hasWorld fills the three slots given by slot, secondarySlot
        // and tertiarySlot.
        this.buttonLabels = new String[3];
        this.parentScreen = parent;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public final void hasWorld()
    {
        this.screenTitle = I18n.translate(StringTable8.strings[343]);

        // If the saves can't be listed, the error is logged and a message screen replaces this
        // one; the early return leaves the panel and every button unbuilt.
        try
        {
            this.loadWorldList();
        }
        catch (ConfigException exception)
        {
            logger.error(StringTable8.strings[344], exception);
            this.gameClient.setCurrentScreen(new MessageScreen(StringTable8.strings[345], exception.getMessage()));
            return;
        }

        this.worldName = I18n.translate(StringTable8.strings[346]);
        this.subtitle = I18n.translate(StringTable8.strings[347]);
        this.buttonLabels[GameType.slot.index] = I18n.translate(StringTable8.strings[348]);
        this.buttonLabels[GameType.secondarySlot.index] = I18n.translate(StringTable8.strings[349]);
        this.buttonLabels[GameType.tertiarySlot.index] = I18n.translate(StringTable8.strings[350]);
        this.backgroundPanel = new ScrollableListView(this);
        // Ids 4 and 5 belong to the panel, and onButtonAdded forwards any id it does not handle
        // itself to the panel's drawFrame.
        this.backgroundPanel.registerScrollButtons(4, 5);
        // Two 150-wide buttons sit 52 above the bottom and four 72-wide buttons sit 28 above it,
        // together spanning from width/2 - 154 to width/2 + 154; with width 320 the first row
        // starts at x 6 and x 164.
        this.buttons.add(this.playButton = new ButtonWidget3(1, this.width / 2 - 154, this.height - 52, 150, 20, I18n.translate(StringTable8.strings[351])));
        this.buttons.add(new ButtonWidget3(3, this.width / 2 + 4, this.height - 52, 150, 20, I18n.translate(LiteralStrings.strings[905])));
        this.buttons.add(this.deleteButton = new ButtonWidget3(6, this.width / 2 - 154, this.height - 28, 72, 20, I18n.translate(StringTable8.strings[352])));
        this.buttons.add(this.renameButton = new ButtonWidget3(2, this.width / 2 - 76, this.height - 28, 72, 20, I18n.translate(StringTable8.strings[353])));
        this.buttons.add(this.recreateButton = new ButtonWidget3(7, this.width / 2 + 4, this.height - 28, 72, 20, I18n.translate(StringTable8.strings[354])));
        this.buttons.add(new ButtonWidget3(0, this.width / 2 + 82, this.height - 28, 72, 20, I18n.translate(LiteralStrings.strings[585])));
        // Nothing is selected yet, so only the two buttons not kept in fields, ids 3 and 0, can be
        // used at first.
        this.playButton.enabled = false;
        this.renameButton.enabled = false;
        this.deleteButton.enabled = false;
        this.recreateButton.enabled = false;
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        // The panel gets the mouse position before the title and the buttons are drawn.
        this.backgroundPanel.handleMouse(mouseX, mouseY);
        this.drawCenteredString(this.fontRenderer, this.screenTitle, this.width / 2, 20, 16777215);
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    private void loadWorldList() throws ConfigException
    {
        this.worldList = this.gameClient.saveLoader.listResources();
        // The list is sorted in place by the entries' natural order, and every index used later,
        // from the panel or from selectedIndex, refers to this sorted order.
        Collections.sort(this.worldList);
        this.selectedIndex = -1;
    }

    private String getWorldDisplayName(int index)
    {
        SortableEntry entry = (SortableEntry)this.worldList.get(index);
        String title = entry.title;

        // A null or empty title is replaced by a translated default followed by a separator and
        // the one-based position, so index 0 ends in 1 and index 4 ends in 5.
        if (title == null || MathHelper.isNullOrEmpty(title))
        {
            title = I18n.translate(StringTable8.strings[346]) + LiteralStrings.strings[179] + (index + 1);
        }

        return title;
    }

    private String getWorldFolderName(int index)
    {
        SortableEntry entry = (SortableEntry)this.worldList.get(index);
        return entry.name;
    }

    /**
     * Starts loading the world at the given list index.
     */
    public final void handleSelect(int index)
    {
        // The screen is closed before the guard is checked, so a second call still clears the
        // screen but joins nothing, because initialized stays true.
        this.gameClient.setCurrentScreen((ScreenOverlay)null);

        if (!this.initialized)
        {
            this.initialized = true;
            String folderName = this.getWorldFolderName(index);

            // The folder name is the entry's name returned as is and may be null; the fallback is
            // a fixed prefix plus the raw index, so index 2 gives the prefix followed by 2.
            if (folderName == null)
            {
                folderName = LiteralStrings.strings[913] + index;
            }

            String displayName = this.getWorldDisplayName(index);

            if (displayName == null)
            {
                displayName = LiteralStrings.strings[913] + index;
            }

            // If the folder is not a save directory, nothing is joined, even though the screen was
            // already closed above (the store's isReadable deletes the folder).
            if (this.gameClient.saveLoader.isWritable(folderName))
            {
                this.gameClient.joinServer(folderName, displayName, null);
            }
        }
    }

    /**
     * Handles the answer of the confirmation screen.
     */
    @Override
    public final void onStateChanged(boolean confirmed, int index)
    {
        if (this.loadPending)
        {
            this.loadPending = false;

            // On confirm the loader is reloaded before the entry at the given index is removed,
            // and the list is then read again, which sets selectedIndex back to -1; a failed
            // reread is only logged. Whatever the answer, this screen is shown again.
            if (confirmed)
            {
                this.gameClient.saveLoader.reload();
                this.gameClient.saveLoader.removeResource(this.getWorldFolderName(index));

                try
                {
                    this.loadWorldList();
                }
                catch (ConfigException exception)
                {
                    logger.error(StringTable8.strings[344], exception);
                }
            }

            this.gameClient.setCurrentScreen(this);
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        if (button.enabled)
        {
            // Id 2, the button kept in renameButton, asks for confirmation; loadPending is set
            // before the confirm screen opens so that its answer is taken up by onStateChanged.
            if (button.buttonId == 2)
            {
                String displayName = this.getWorldDisplayName(this.selectedIndex);

                if (displayName != null)
                {
                    this.loadPending = true;
                    ConfirmScreen confirmScreen = createWorldEntry(this, displayName, this.selectedIndex);
                    this.gameClient.setCurrentScreen(confirmScreen);
                }
            }
            else if (button.buttonId == 1)
            {
                // Play, text input and recreate all pass selectedIndex straight to the list, so
                // they depend on a valid selection whenever their buttons are enabled.
                this.handleSelect(this.selectedIndex);
            }
            else if (button.buttonId == 3)
            {
                this.gameClient.setCurrentScreen(new WorldCreateScreen(this));
            }
            else if (button.buttonId == 6)
            {
                // Id 6, the button kept in deleteButton, opens a text input screen seeded with the
                // selected entry's folder name.
                this.gameClient.setCurrentScreen(new TextInputScreen2(this, this.getWorldFolderName(this.selectedIndex)));
            }
            else if (button.buttonId == 0)
            {
                this.gameClient.setCurrentScreen(this.parentScreen);
            }
            else if (button.buttonId == 7)
            {
                WorldCreateScreen createScreen = new WorldCreateScreen(this);
                // The store is opened with false, its root record is read, and it is closed before
                // any field is copied; the copying uses only the record already obtained.
                FileSystemAccess store = this.gameClient.saveLoader.openStream(this.getWorldFolderName(this.selectedIndex), false);
                StateRecord2 worldInfo = store.getRoot();
                store.close();
                // copy the settings of the selected world into the create screen
                createScreen.worldNameDisplay = I18n.translate(LiteralStrings.strings[927], worldInfo.getWorldName());
                // Appending a string turns the numeric seed into text for the create screen's seed
                // field.
                createScreen.ClientMain = worldInfo.getSeed() + LiteralStrings.strings[139];
                createScreen.selectedGeneratorIndex = worldInfo.getGeneratorType().id;
                createScreen.worldNameInput = worldInfo.label;
                createScreen.generateStructures = worldInfo.areStructuresEnabled();
                createScreen.allowCheats = worldInfo.areCommandsAllowed();

                // Hardcore is checked first, so it wins over the game mode; a world that is
                // neither survival nor creative keeps whatever mode the create screen already had.
                if (worldInfo.isHardcore())
                {
                    createScreen.worldMode = LiteralStrings.strings[557];
                }
                else if (worldInfo.getGameMode().isSurvival())
                {
                    createScreen.worldMode = LiteralStrings.strings[903];
                }
                else if (worldInfo.getGameMode().isCreative())
                {
                    createScreen.worldMode = LiteralStrings.strings[920];
                }

                this.gameClient.setCurrentScreen(createScreen);
            }
            else
            {
                // Ids not matched above, such as the panel's 4 and 5, go to the panel.
                this.backgroundPanel.drawFrame(button);
            }
        }
    }

    public static ConfirmScreen createWorldEntry(GuiActionListener listener, String worldName, int index)
    {
        String question = I18n.translate(StringTable8.strings[355]);
        // The message puts the world name between a fixed prefix and a translated tail, so the
        // name shows inside the sentence the user confirms.
        String message = LiteralStrings.strings[537] + worldName + StringConstants3.stringTable[172] + I18n.translate(StringTable8.strings[356]);
        String confirmText = I18n.translate(StringTable8.strings[357]);
        String cancelText = I18n.translate(LiteralStrings.strings[585]);
        // onStateChanged treats the index it receives as the entry to remove, so the index given
        // here must be that of the world named in the message.
        return new ConfirmScreen(listener, question, message, confirmText, cancelText, index);
    }

    public static ButtonWidget3 getRecreateButton(SelectWorldScreen screen)
    {
        return screen.recreateButton;
    }

    public static DateFormat getDateFormat(SelectWorldScreen screen)
    {
        return screen.dateFormat;
    }

    /**
     * Returns the value just assigned, with no range check; -1 or any index within the list is
     * what the handlers expect.
     */
    public static int setSelectedIndex(SelectWorldScreen screen, int index)
    {
        return screen.selectedIndex = index;
    }

    public static String getSubtitle(SelectWorldScreen screen)
    {
        return screen.subtitle;
    }

    public static String getWorldName(SelectWorldScreen screen)
    {
        return screen.worldName;
    }

    public static String[] getButtonLabels(SelectWorldScreen screen)
    {
        return screen.buttonLabels;
    }

    public static List getWorldList(SelectWorldScreen screen)
    {
        return screen.worldList;
    }

    public static ButtonWidget3 getDeleteButton(SelectWorldScreen screen)
    {
        return screen.deleteButton;
    }

    public static ButtonWidget3 getPlayButton(SelectWorldScreen screen)
    {
        return screen.playButton;
    }

    public static ButtonWidget3 getRenameButton(SelectWorldScreen screen)
    {
        return screen.renameButton;
    }

    public static int getSelectedIndex(SelectWorldScreen screen)
    {
        return screen.selectedIndex;
    }
}
