/*
 * Builds an options screen from a fixed list of setting kinds laid out two per row, with three
 * buttons underneath. hasWorld creates the buttons. renderButtons draws the overlay and the title
 * before the buttons. A press on an option button has the settings object handle that kind and
 * then relabels the button. Button 200 saves and returns to the parent screen, and buttons 210 and
 * 211 switch a client setting on or off. After any enabled press the whole screen is rebuilt at a
 * freshly computed size.
 */
package unnamed;

public final class MenuScreen6 extends ScreenOverlay {
    /**
     * The order of this array sets the layout: even indices go in the left column and odd indices
     * in the right, so the 18 entries fill nine rows.
     */
    private static FlagKind[] buttonTypes =
            {FlagKind.ROW1_LEFT, FlagKind.ROW1_RIGHT, FlagKind.ROW2_LEFT, FlagKind.ROW2_RIGHT, FlagKind.ROW3_LEFT, FlagKind.ROW3_RIGHT, FlagKind.ROW4_LEFT, FlagKind.ROW4_RIGHT, FlagKind.ROW5_LEFT, FlagKind.ROW5_RIGHT, FlagKind.ROW6_LEFT, FlagKind.ROW6_RIGHT, FlagKind.ROW7_LEFT, FlagKind.ROW7_RIGHT, FlagKind.ROW8_LEFT, FlagKind.ROW8_RIGHT, FlagKind.ROW9_LEFT, FlagKind.ROW9_RIGHT};
    private DefaultStateHolder stateHolder;
    private GameSettings2 settings;
    private BlockChangePacket packet;
    private String title;
    private ScreenOverlay parent;

    public MenuScreen6(ScreenOverlay parent, GameSettings2 settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public final void hasWorld() {
        this.title = I18n.translate(StringConstants.strings[330]);
        this.buttons.clear();

        // Two columns of option buttons, 160 pixels apart, 21 pixels per row.
        for (int i = 0; i < buttonTypes.length; ++i) {
            FlagKind kind = buttonTypes[i];
            // For example, i = 3 gives x = width/2 + 5 (right column) and y = height/6 + 9 (second
            // row). The last row, i = 16 and 17, sits at height/6 + 156, just above the bottom
            // buttons at height/6 + 179.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;
            if (!kind.plain) {
                // The button id is the kind's ordinal, which is how onButtonAdded later maps a
                // pressed button back to its kind.
                this.buttons.add(new ButtonWidget(kind.ordinal(), x, y, kind, this.settings.describeKind(kind)));
            } else {
                this.buttons.add(new PositionedHolder(kind.ordinal(), x, y, kind));
            }
        }

        this.buttons.add(new ButtonWidget3(210, this.width / 2 - 155, this.height / 6 + 168 + 11, 70, 20, TranslationLoader.lookupKey(StringConstants.strings[331])));
        this.buttons.add(new ButtonWidget3(211, this.width / 2 - 155 + 80, this.height / 6 + 168 + 11, 70, 20, TranslationLoader.lookupKey(StringConstants.strings[332])));
        this.buttons.add(new ButtonWidget(200, this.width / 2 + 5, this.height / 6 + 168 + 11, I18n.translate(LiteralStrings.strings[45])));
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float delta) {
        this.renderOverlay();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.renderButtons(mouseX, mouseY, delta);
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        if (button.enabled) {
            // Option ids come from ordinals, which stay below the fixed ids 200, 210 and 211. Only
            // ButtonWidget instances carry the callback passed to onButtonPressed.
            if (button.buttonId < 200 && button instanceof ButtonWidget) {
                this.settings.onButtonPressed(((ButtonWidget) button).callback, 1);
                button.label = this.settings.describeKind(FlagKind.fromId(button.buttonId));
            }

            if (button.buttonId == 200) {
                // Options are saved before switching screens, so they are written while this
                // screen is still current.
                this.gameClient.gameSettings.saveOptions();
                this.gameClient.setCurrentScreen(this.parent);
            }

            if (button.buttonId == 210) {
                this.gameClient.gameSettings.setEnabled(true);
            }

            if (button.buttonId == 211) {
                this.gameClient.gameSettings.setEnabled(false);
            }

            GameClient client = this.gameClient;
            // Rebuilding with the scaled size lets every label reflect the settings just changed.
            // This also runs after button 200.
            MipLevelSize size = new MipLevelSize(this.gameClient, this.gameClient.width, this.gameClient.height);
            this.initialize(client, size.width, size.height);
        }

    }
}
