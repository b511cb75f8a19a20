/*
 * Panel element whose mouse click handler returns false for every click, pressed or released, so
 * it never reports a click as handled.
 */
package unnamed;

public final class PanelElement extends GuiElement
{
    private boolean          open;

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean pressed)
    {
        if (!pressed)
        {
            return false;
        }

        return false;
    }

    @Override
    public final void render(float mouseX, float mouseY, boolean focused)
    {
        float left   = x;
        float top    = this.y;
        float right  = x + width;
        float bottom = this.y + height;
        throw null;
    }
}
