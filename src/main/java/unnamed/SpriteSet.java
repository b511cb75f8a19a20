package unnamed;

/**
 * An animated icon drawn in place of a server's own icon, in the box it is placed in; the
 * flickering logo (FlickerRenderer) is one, and passes itself to its fade timers as one.
 */
public abstract class SpriteSet extends Widget2 {
    public float x;
    public float y;

    public final void setPosition(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.setBounds(x, y, width, height);
    }

    // the placing and the drawing, under the names that the server list entries call
    public final void render(float x, float y, float width, float height) {
        this.setPosition(x, y, width, height);
    }

    public final void draw(float offsetX, float offsetY, boolean animate) {
        this.layout(offsetX, offsetY, animate);
    }
}
