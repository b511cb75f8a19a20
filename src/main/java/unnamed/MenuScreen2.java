/*
 * Screen with a flashing heading, two text lines and two buttons. refresh positions the buttons
 * around the screen centre, and drawBackground redraws the overlay, text and buttons each frame.
 * Pointer input is handled in handleDrag. The first button returns to the owner screen. The second
 * disconnects and opens a new main menu. The constructor must create both buttons before refresh
 * or drawBackground use them.
 */
package unnamed;

public final class MenuScreen2 extends ScaledWidgetScreen {

	private AnimatedToggleColor button;
	private GradientButton titleLabel;

	private GradientButton quitButton;

	private boolean flashing;


	private BlockStateColor cursor;

	private ScreenOverlay owner;

	@Override
	public final void refresh() {
		this.refreshState();
		this.flashing = true;
		MenuScreen2 screen = this;
		// scaledMouseX and scaledMouseY serve as width and height here; with 400 by 300, centerX
		// is 200 and topY is 100, so quitButton sits at (125, 150) and titleLabel at (125, 164),
		// each 150 by 12.
		float centerX = this.scaledMouseX / 2.0F;
		MenuScreen2 screen1 = this;
		float topY = this.scaledMouseY / 2.0F - 50.0F;
		this.quitButton.setBounds(centerX - 75.0F, topY + 50.0F, 150.0F, 12.0F);
		this.titleLabel.setBounds(centerX - 75.0F, topY + 64.0F, 150.0F, 12.0F);
		this.titleLabel.initColors();
	}

	public MenuScreen2(ScreenOverlay owner) {
		this.owner = owner;
		// getColor(flashing) on this object colours the heading in drawBackground.
		this.button = new AnimatedToggleColor(2000L, -1, -52429);
		this.titleLabel = new GradientButton(I18n.translate(LiteralStrings.strings[585]));
		this.quitButton = new GradientButton(StringConstants.strings[397]);
	}

	@Override
	public final void goBack() {
		game.settings.refresh();
	}

	@Override
	public final void drawBackground(float xPosition, float yPosition) {
		// flashing flips on each frame where button.isActive() is true and is left unchanged while
		// it is false.
		if(this.flashing && this.button.isActive()) {
			this.flashing = false;
		} else if(!this.flashing && this.button.isActive()) {
			this.flashing = true;
		}

		MenuScreen2 screen = this;
		float width = this.scaledMouseX;
		MenuScreen2 screen1 = this;
		this.drawOverlay(width, this.scaledMouseY);
		MenuScreen2 screen3 = this;
		float centerX = this.scaledMouseX / 2.0F;
		MenuScreen2 screen4 = this;
		float topY = this.scaledMouseY / 2.0F - 50.0F;
		ClientMain.getInstance().fontRenderer
				.drawString(LiteralStrings.strings[5], centerX, topY, this.button.getColor(this.flashing).getRGB());
		ClientMain.getInstance().smallFontRenderer.drawString(StringConstants.strings[398], centerX, topY + 15.0F, -1);
		ClientMain.getInstance().smallFontRenderer.drawString(StringConstants.strings[399], centerX, topY + 25.0F, -1);
		// Both buttons are laid out every frame with the current pointer position.
		this.titleLabel.layout(xPosition, yPosition, true);
		this.quitButton.layout(xPosition, yPosition, true);
	}

	@Override
	public final void handleClickButton(float mouseX, float mouseY, int mouseButton) {
	}

	@Override
	public final void handleDrag(float mouseX, float mouseY, int mouseButton) {
		// titleLabel is tested first, so a point inside both buttons only returns to the owner
		// screen.
		if(this.titleLabel.contains(mouseX, mouseY)) {
			GameClient client;
			(client = game).eventLoop.playSound(StyledGlyph
					.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
			game.setCurrentScreen(this.owner);
		} else if(this.quitButton.contains(mouseX, mouseY)) {
			GameClient client;
			(client = game).eventLoop.playSound(StyledGlyph
					.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
			// The disconnect with a null world runs before the new main menu is set as the current
			// screen.
			game.achievementGui.runGame();
			game.connectTo((ServerWorld)null);
			game.setCurrentScreen(new MainMenuScreen());
		}
	}

}
