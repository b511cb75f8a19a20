package unnamed;

public class OptionsScreen10 extends ScreenOverlay {
    private static final FlagKind[] options = { FlagKind.OPTION_A, FlagKind.OPTION_B, FlagKind.OPTION_C };

    /** A reference to the screen object that created this. Used for navigating between screens. */
    private final ScreenOverlay parentScreen;

    /** Reference to the GameSettings object. */
    private final GameSettings2 controller;

    private SettingsStore menu;

    /** The title string that is displayed in the top-center of the screen. */
    private String title = StringTable10.strings[1008];

    /** The ButtonWidget used to reset all button options to their default values */
    private ButtonWidget3 resetButton;
    private TexturesCacheLoader keyboard;
    public BlockType selectedKey;
    public long lastTime;
    private MemberIndex inputHandler;
    /** The screen's width and height under the names that its key list is sized by; set with them when the list is built. */
    public int arrows, classInfo;

    public OptionsScreen10(final ScreenOverlay parentScreen, final GameSettings2 controller) {
        this.selectedKey = null;
        this.parentScreen = parentScreen;
        this.controller = controller;
    }

    /**
     * Called by the controls from the buttons they represent.
     */
    @Override
    public final void onButtonAdded(final ButtonWidget3 widget) {
        // Button 200 returns to the parent screen. Button 201 resets every option to its default
        // and commits. Buttons below 100 are option buttons.
        if (widget.buttonId == 200) {
            this.gameClient.setCurrentScreen(this.parentScreen);
        } else if (widget.buttonId == 201) {
            for (final BlockType blockType : this.gameClient.gameSettings.options) {
                blockType.setValue(blockType.defaultValue);             
            }
            BlockType.commitAll();
        } else if (widget.buttonId < 100 && widget instanceof ButtonWidget) {
            final ButtonWidget button = (ButtonWidget)widget;
            this.controller.setOption(button.callback, 1);
            widget.label = this.controller.describeKind(FlagKind.fromId(widget.buttonId));
        }
    }

    /**
     * Called when a mouse button is released.
     */
    @Override
    public final void handleMouseReleased(final int mouseX, final int mouseY, final int button) {
        // Only mouse button 0 reaches the input handler, but every release still goes to the
        // superclass.
        if (button == 0) {
            this.inputHandler.mouseReleased(mouseX, mouseY, button);
        }
        super.handleMouseReleased(mouseX, mouseY, button);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public final void renderButtons(final int mouseX, final int mouseY, final float partialTicks) {
        this.renderOverlay();
        this.inputHandler.updateHover(mouseX, mouseY);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);        
        // The reset button is enabled only while at least one option differs from its default.
        boolean allDefault = true;

        
        
        
        for (final BlockType blockType : this.controller.options) {
            if (blockType.value != blockType.defaultValue) {
                allDefault = false;
                break;
            }
        }

        this.resetButton.enabled = !allDefault;
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Adds the buttons and sets the title.
     */
    @Override
    public final void hasWorld() {
        this.arrows = this.width;
        this.classInfo = this.height;
        this.inputHandler = new MemberIndex(this, this.gameClient);
        this.buttons.add(new ButtonWidget3(200, this.width / 2 - 155, this.height - 29, 150, 20, I18n.translate(LiteralStrings.strings[45])));
        this.buttons.add(this.resetButton = new ButtonWidget3(201, this.width / 2 - 155 + 160, this.height - 29, 150, 20, I18n.translate(StringTable7.strings[865])));
        this.title = I18n.translate(StringTable7.strings[866]);
        // Buttons fill two columns 160 px apart, with rows 24 px apart starting at y 18. The
        // fourth entry (index 3) sits in the right column at y 42.
        int index = 0;
        final FlagKind[] optionsArray;
        int i = (optionsArray = OptionsScreen10.options).length;
        for (int j = 0; j < i; j++) {
            final FlagKind flagKind = optionsArray[j];

            // Toggle kinds get a slider. All other kinds get a button labelled with the option's
            // current description.
            if (flagKind.isToggle) {
                this.buttons.add(new SliderButton2(flagKind.ordinal(), this.width / 2 - 155 + index % 2 * 160, 18 + 24 * (index >> 1), flagKind));
            } else {
                this.buttons.add(new ButtonWidget(flagKind.ordinal(), this.width / 2 - 155 + index % 2 * 160, 18 + 24 * (index >> 1), flagKind, this.controller.describeKind(flagKind)));
            }

            ++index;
        }
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    public final void handleMousePressed(final int mouseX, final int mouseY, final int button) {
        // While a key is awaiting a binding, a click binds the mouse button as button - 100. Button
        // 0 becomes -100, which cannot collide with key codes.
        if (this.selectedKey != null) {
            this.controller.setBindingAndRefresh(this.selectedKey, button - 100);
            this.selectedKey = null;
            BlockType.commitAll();
        } else if (button != 0 || !this.inputHandler.handleClick(mouseX, mouseY, button)) {
            super.handleMousePressed(mouseX, mouseY, button);
        }
    }

    /**
     * Called when a key is typed. Args : character, keyCode
     */
    @Override
    public final void onKeyTyped(final char typedChar, final int keyCode) {
        if (this.selectedKey != null) {
            // Key code 1 stores binding 0 instead of itself; any other key binds to its own code.
            if (keyCode == 1) {
                this.controller.setBindingAndRefresh(this.selectedKey, 0);
            } else {
                this.controller.setBindingAndRefresh(this.selectedKey, keyCode);
            }
            this.selectedKey = null;
            // Records when the binding was made.
            this.lastTime = GameClient.getTimeMillis();
            BlockType.commitAll();
        } else {
            super.onKeyTyped(typedChar, keyCode);
        }
    }
}
