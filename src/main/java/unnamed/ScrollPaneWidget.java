/*
 * Draws one scroll pane row: a bottom rule, a bar that rises from the bottom while hovered and
 * sinks after, a small textured circle and an upper-cased label. The fade lives in fadeTicks and
 * moves on each render call by the step MathUtil.scaleToTicks returns. The index field is passed
 * as the bar's colour. Colours switch on whether OptionRegistry.selectedIndex is enabled. Clicks
 * are ignored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScrollPaneWidget extends Widget3 {
    private ScrollPane scrollPane;
    private int fadeTicks = 0;
    private int index;
    private LogPatternLayout layout;
    private ModelHead head;
    private BipedModel2 bipedModel;
    private ShrubBlock shrub;
    private SlotContainer3 slotContainer;
    private ResourceLocation texture = new ResourceLocation(LiteralStrings.strings[23]);

    public ScrollPaneWidget(ScrollPane parent, int index, float z)
    {
        super(z);
        this.index = index;
    }

    @Override
    public final void render(int mouseX, int mouseY, float alpha)
    {
        boolean hovered = this.isMouseOver(mouseX, mouseY);
        // A one-pixel rule along the bottom edge, from posY + height - 1 to posY + height.
        ScreenDrawer.drawRect(this.posX, this.posY + this.height - 1, this.posX + this.width, this.posY + this.height, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade14 : ColorPalette.paletteShade13);
        float step = MathUtil.scaleToTicks(790.0F);

        // Hover fade: counts up to 75 while hovered, back down to 0 otherwise
        if ( hovered )
        {
            if ( this.fadeTicks < 75 )
            {
                // fadeTicks is an int, so the compound assignment truncates the float sum; a step
                // below 1 never raises it.
                this.fadeTicks += step;

                if ( this.fadeTicks > 75 )
                {
                    this.fadeTicks = 75;
                }
            }
        }
        else if ( this.fadeTicks > 0 )
        {
            // Clamps at 0; with a step of 12.5, 10 becomes 0 and 30 becomes 17.
            this.fadeTicks = this.fadeTicks - step < 0.0F ? 0 : (int) (this.fadeTicks - step);
        }

        if ( this.fadeTicks > 0 )
        {
            // For example, fadeTicks 30 gives 40 percent, so a 20-pixel row fills its bottom 8
            // pixels.
            float fillPercent = (float) this.fadeTicks / 75.0F * 100.0F;
            ScreenDrawer.drawRect(this.posX, (int) (this.posY + (this.height - ((float) this.height * fillPercent / 100.0F))), this.posX + this.width, this.posY + this.height, this.index);
        }
        // Shade is 1 when enabled and 0 otherwise; the 0.35 alpha is set just before the circle is
        // drawn.
        float shade = OptionRegistry.selectedIndex.isEnabled() ? 1.0F : 0.0F;

        GL11.glColor4f(shade, shade, shade, 0.35F);
        CircleRenderer.drawCircle(this.texture, 2.5F, this.posX + 6, (float) this.posY + 6.0F);
        ClientMain.getInstance().fontHandle.drawString(StringTable9.strings[464].toUpperCase(), (float) this.posX + 14.0F, (float) this.posY + 3.0F, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade31 : ColorPalette.paletteShade34);
    }

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button) {
	}
}
