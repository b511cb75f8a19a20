package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Icon button that draws a box with hover-dependent colors and a sprite
 * centered inside it.
 */
public final class HoverButtonWidget extends Widget2
{
    private PositionUpdate hoverBackground;
    private AnimatedToggleColor pressedColor;

    private ResourceLocation sprite;

    // Padding between button edges and icon
    private float padding = 4.0F;

    private FurnaceMenu pressedBackground;

    private String label;

    private AnimatedToggleColor idleColor;

    private boolean hovered;

    private AnimatedToggleColor hoverColor;

    /**
     * Creates hover button with a padding of 4.
     *
     * @param sdig Icon sprite location
     */
    public HoverButtonWidget(ResourceLocation sdig)
    {
        this.sprite = sdig;
        // Repeats the field initializer value.
        this.padding = 4.0F;
        this.idleColor = new AnimatedToggleColor(1342177279, -1353670564);
        this.hoverColor = new AnimatedToggleColor(444958085, 1063565678);
        this.pressedColor = new AnimatedToggleColor(444958085, 1062577506);
    }

    /**
     * Creates hover button with a padding of 6; the padding argument is not used.
     *
     * @param sdig    Icon sprite location
     */
    public HoverButtonWidget(float padding, ResourceLocation sdig)
    {
        this.sprite = sdig;
        this.padding = 6.0F;
        this.idleColor = new AnimatedToggleColor(1342177279, -1353670564);
        this.hoverColor = new AnimatedToggleColor(444958085, 1063565678);
        this.pressedColor = new AnimatedToggleColor(444958085, 1062577506);
    }

    /**
     * Renders the button box and the icon centered within it, with padding applied.
     */
    @Override
    public final void layout(float mx, float my, boolean hasFocus)
    {
        // Hover colors show only while the widget has focus.
        boolean hover = hasFocus && contains(mx, my);

        CircleRenderer.drawBox(this.posX, this.posY,
                                  this.posX + this.width, this.posY + this.height,
                                  this.idleColor.getColor(hover).getRGB(),
                                  this.hoverColor.getColor(hover).getRGB(),
                                  this.pressedColor.getColor(hover).getRGB());
        // The icon is drawn at 80% opacity.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.8F);
        // The centre is offset by padding on each axis. For posX 10, width 20 and padding 4, the
        // icon's x is 16.
        CircleRenderer.drawCircle(this.sprite, this.padding,
                                        this.posX + this.width / 2.0F - this.padding,
                                        this.posY + this.height / 2.0F - this.padding);
    }

    @Override
    public final boolean mouseClicked(float mx, float my, int button,
                                      boolean hasFocus)
    {
        // Both branches return false, so this widget never reports a click as handled.
        if (!hasFocus)
        {
            return false;
        }
        else
        {
            return false;
        }
    }
}
