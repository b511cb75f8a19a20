/*
 * A screen with a pulsing title and up to three buttons. One returns to the screen passed to the
 * constructor, one unloads the world and opens the main menu, and one reconnects to the last or
 * current server. initialize lays the buttons out around the screen centre, drawBackground flips
 * the fade direction and draws them, and handleDrag acts on a click that lands inside a button.
 * The third button is laid out and drawn only while the client is not disabled and the glow option
 * is enabled.
 */
package unnamed;

public final class OptionsScreen8
extends ScaledWidgetScreen {
    private AnimatedToggleColor fadeTimer;
    private boolean fadingIn;
    private GradientButton leftButton;
    private GradientButton backButton;
    private ScreenOverlay parentScreen;
    private RuntimeInfo runtimeInfo;
    private GradientButton rightButton;

    @Override
    public final void initialize() {
        this.clearWidgets();
        // Each opening starts the title pulse in the fading-in direction.
        this.fadingIn = true;
        float centerX = this.scaledMouseX / 2.0f;
        float top = this.scaledMouseY / 2.0f - 50.0f;
        // With the third button shown, rightButton and backButton split the 150-wide row into two
        // 74-wide halves with a 2-unit gap, so for a scaled width of 400 they start at x 125 and x
        // 201. Otherwise rightButton takes the full row.
        if (!this.gameClient.isDisabled() && ClientMain.getInstance().optionRegistry.glowToggle.isEnabled()) {
            this.rightButton.setBounds(centerX - 75.0f, top + 50.0f, 74.0f, 12.0f);
            this.backButton.setBounds(centerX + 1.0f, top + 50.0f, 74.0f, 12.0f);
        } else {
            this.rightButton.setBounds(centerX - 75.0f, top + 50.0f, 150.0f, 12.0f);
        }
        // leftButton sits one row lower, 14 units below the top of the row above.
        this.leftButton.setBounds(centerX - 75.0f, top + 64.0f, 150.0f, 12.0f);
        this.leftButton.initColors();
    }

    @Override
    public final void getChunk() {
        this.gameClient.ordinals.tick();
    }

    @Override
    public final void drawBackground(float mouseX, float mouseY) {
        // reverse the colour pulse each time the fade completes
        if (this.fadingIn && this.fadeTimer.isFinished()) {
            this.fadingIn = false;
        } else if (!this.fadingIn && this.fadeTimer.isFinished()) {
            this.fadingIn = true;
        }
        // The overlay is drawn first so the title and buttons land on top of it.
        this.drawOverlayLayer(this.scaledMouseX, this.scaledMouseY);
        float centerX = this.scaledMouseX / 2.0f;
        float top = this.scaledMouseY / 2.0f - 50.0f;
        ClientMain.getInstance().fonts.drawString(StringTable9.strings[5], centerX, top, this.fadeTimer.getColor(this.fadingIn).getRGB());
        ClientMain.getInstance().labelFonts.drawString(LiteralStrings.strings[463], centerX, top + 15.0f, -1);
        this.leftButton.drawFrame(mouseX, mouseY, true);
        this.rightButton.drawFrame(mouseX, mouseY, true);
        if (!this.gameClient.isDisabled() && ClientMain.getInstance().optionRegistry.glowToggle.isEnabled()) {
            this.backButton.drawFrame(mouseX, mouseY, true);
        }
    }

    @Override
    public final void handleClickButton(float mouseX, float mouseY, int button) {
    }

    @Override
    public final void handleDrag(float mouseX, float mouseY, int button) {
        // Buttons are tested in order and the first two branches return, so only one action runs
        // per click.
        if (this.leftButton.contains(mouseX, mouseY)) {
            this.gameClient.eventLoop.playClick(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            this.gameClient.setCurrentScreen(this.parentScreen);
            return;
        }
        if (this.rightButton.contains(mouseX, mouseY)) {
            this.gameClient.eventLoop.playClick(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            this.gameClient.dataLoader.onClose();
            this.gameClient.loadWorld((ClientWorld)null);
            this.gameClient.setCurrentScreen(new MainMenuScreen());
            return;
        }
        if (this.backButton.contains(mouseX, mouseY)) {
            // The world is only unloaded when both the sound engine and the data loader exist,
            // while the server lookup below runs either way.
            if (this.gameClient.soundEngine != null && this.gameClient.dataLoader != null) {
                this.gameClient.dataLoader.onClose();
                this.gameClient.loadWorld((ClientWorld)null);
            }
            // ConnectScreen takes lastServer if set, else currentServer. If both are null, the
            // click does nothing further.
            if (this.gameClient.lastServer != null) {
                this.gameClient.setCurrentScreen(new ConnectScreen(this, this.gameClient, this.gameClient.lastServer));
                return;
            }
            if (this.gameClient.currentServer != null) {
                this.gameClient.setCurrentScreen(new ConnectScreen(this, this.gameClient, this.gameClient.currentServer));
            }
        }
    }

    public OptionsScreen8(ScreenOverlay guiScreen) {
        this.parentScreen = guiScreen;
        this.fadeTimer = new AnimatedToggleColor(2000L, -1, -52429);
        this.leftButton = new GradientButton(LiteralStrings.strings[462]);
        this.rightButton = new GradientButton(I18n.translate(StringTable9.strings[571]));
        this.backButton = new GradientButton(LiteralStrings.strings[580]);
    }
}
