package unnamed;

/**
 * An animated icon drawn in place of a server's own icon. It keeps the box it is placed in; its
 * frames are missing art, so drawing it leaves the box blank.
 */
public class SpriteSet {
    public float x;
    public float y;
    public float width;
    public float height;

    public final void setPosition(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final void draw(float offsetX, float offsetY, boolean animate) {
    }
}
