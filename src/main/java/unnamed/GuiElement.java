package unnamed;

/**
 * Base of an element with a place and size, drawn and clicked at float mouse positions.
 */
public abstract class GuiElement {
    public float x;
    public float y;
    public float width;
    public float height;

    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean pressed) {
        return false;
    }

    public abstract void render(float mouseX, float mouseY, boolean focused);
}
