package unnamed;

public abstract class Widget2 {
    public float width;

    public float height;

    public float posY;

    public float posX;

    public WidgetRenderer renderer = WidgetRenderer.getInstance();

    public ClientMain client = ClientMain.getInstance();

    /**
     * Whether the point lies strictly inside the bounds.
     */
    public boolean contains(float x, float y) {
        // Edges count as outside. With posX 10 and width 20, x of 10 or 30 misses and 10.5 hits. A
        // zero or negative size contains no point.
        return x > this.posX && x < this.posX + this.width && y > this.posY && y < this.posY + this.height;
    }

    public abstract void layout(float mouseX, float mouseY, boolean touch);

    public final void render(float mouseX, float mouseY, boolean touch) {
        this.layout(mouseX, mouseY, touch);
    }

    public boolean mouseDragged(float x, float y) {
        return false;
    }

    public boolean mouseClicked(float x, float y, int button, boolean touch) {
        return false;
    }

    public boolean mouseReleased(float x, float y, int button, boolean touch) {
        return false;
    }

    public void update() {
    }

    public void tick() {
    }

    public void keyTyped(char character, int keyCode) {
    }

    /**
     * Sizes are not checked. A negative width or height makes contains always false.
     */
    public void setBounds(float x, float y, float width, float height) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Lays the widget out for the pointer position, then reports whether the pointer is inside it.
     */
    public final boolean clickAt(float mouseX, float mouseY, boolean touch) {
        // Layout runs first, so the hit test uses any bounds the layout call sets for this
        // pointer.
        this.layout(mouseX, mouseY, touch);
        return this.contains(mouseX, mouseY);
    }

    public void reset() {
    }
}
