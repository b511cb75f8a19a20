/*
 * Draws a translucent box behind the screen content and overrides background, world and drag
 * handling, each of which calls the superclass version first.
 */
package unnamed;

public final class OptionsScreen2 extends PanoramaMainMenu
{
	private Transform3 doneButton;
	private GradientButton backButton;

	@Override
	public final void drawBackground(final float mouseX, final float mouseY)
	{
		super.drawBackground(mouseX, mouseY);
		// The box reaches 80 units left and right of the point at half of scaledMouseX and
		// scaledMouseY, 40 units above it and 50 below.
		ScreenDrawer.drawRect(this.scaledMouseX / 2.0F - 80.0F, this.scaledMouseY / 2.0F - 40.0F, this.scaledMouseX / 2.0F + 80.0F,
				this.scaledMouseY / 2.0F + 50.0F, 788529152);
		throw null;
	}

	@Override
	public final void hasWorld()
	{
		super.hasWorld();
		throw null;
	}

	@Override
	public final void handleDrag(final float mouseX, final float mouseY, final int button)
	{
		super.handleDrag(mouseX, mouseY, button);
		throw null;
	}
}
