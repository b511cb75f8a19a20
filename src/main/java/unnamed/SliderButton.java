/*
 * Implements a horizontal slider that turns the mouse x position into a 0..1 value, stores it in
 * GameSettings for one option and refreshes the label from that option's display string. A press
 * the superclass accepts sets the value and starts dragging, mouseDragged keeps following the
 * mouse while dragging and draws the knob, and onDrag ends dragging.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SliderButton extends ButtonWidget3
{
    private float           sliderValue;
    private boolean         dragging;
    private ButtonType      option;
    private GameSettings    options;
    private TextureCache textureCache;

    public SliderButton(final int id, final int x, final int y, final ButtonType type, final float value, final GameSettings settings) {
        super(id, x, y, 150, 20, StringTable6.strings[139]);
        sliderValue = 1.0f;
        dragging = false;
        option = null;
        options = settings;
        option = type;
        sliderValue = value;
        label = options.getDisplayString(type);
    }

    @Override
    public final int getHoverState(final boolean hovered) {
        return 0;
    }

    @Override
    public final void onDrag(final int n, final int n2) {
        dragging = false;
    }

    @Override
    public final void mouseDragged(final GameClient textureCache, final int n, final int n2) {
        if (visible) {
            if (dragging) {
                // Subtracting 4 puts the 8-wide knob's middle under the mouse; with x=10 and width
                // 150, mouse 81 gives (81-14)/142, about 0.47.
                sliderValue = (float)(n - (x + 4)) / (float)(width - 8);
                // Clamping pins a drag past either end at 0 or 1, so settings never receive a
                // value outside that range.
                if (sliderValue < 0.0f) {
                    sliderValue = 0.0f;
                }
                if (sliderValue > 1.0f) {
                    sliderValue = 1.0f;
                }
                options.setFloat(option, sliderValue);
                label = options.getDisplayString(option);
            }
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // The knob is drawn as two 4-wide halves from texture x 0 and 196 at row 66, 8 wide
            // together, which is why the track length is width - 8.
            drawTexturedRect(x + (int)(sliderValue * (width - 8)), y, 0.0f, 66.0f, 4, 20);
            drawTexturedRect(x + (int)(sliderValue * (width - 8)) + 4, y, 196.0f, 66.0f, 4, 20);
        }
    }

    @Override
    public final boolean mousePressed(final GameClient textureCache, final int n, final int n2) {
        // Only a press the superclass accepts moves the slider; setting dragging makes later
        // mouseDragged calls follow the mouse until onDrag clears it.
        if (super.mousePressed(textureCache, n, n2)) {
            sliderValue = (float)(n - (x + 4)) / (float)(width - 8);
            if (sliderValue < 0.0f) {
                sliderValue = 0.0f;
            }
            if (sliderValue > 1.0f) {
                sliderValue = 1.0f;
            }
            options.setFloat(option, sliderValue);
            label = options.getDisplayString(option);
            dragging = true;
            return true;
        }
        return false;
    }
}
