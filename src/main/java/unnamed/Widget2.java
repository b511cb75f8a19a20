package unnamed;

public abstract class Widget2 {
    public float width;

    public float height;

    public float posY;

    public float posX;

    public WidgetRenderer renderer = WidgetRenderer.getInstance();

    public ClientMain client = ClientMain.getInstance();

    public GameClient activeTickEntries = GameClient.getInstance();
    // the same client, under the name that some widgets read
    public GameClient game = activeTickEntries;
    /** The right edge, which the main menu tests its title strip against. */
    public float maxX;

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
        return this.mouseReleased(x, y);
    }

    // the same notice, under the name that the layout editor sends to every widget when no widget
    // takes a click
    public final boolean onDrag(float x, float y) {
        return this.mouseDragged(x, y);
    }

    // the click outside, under the names that the widgets override
    public boolean mouseReleased(float x, float y) {
        return this.onClickOutside(x, y);
    }

    public boolean onClickOutside(float x, float y) {
        return this.handleClick(x, y);
    }

    public boolean handleClick(float x, float y) {
        return false;
    }

    public boolean mouseClicked(float x, float y, int button, boolean touch) {
        return this.onMouseClick(x, y, button, touch);
    }

    // the press, under the names that the widgets override
    public boolean onMouseClick(float x, float y, int button, boolean touch) {
        return this.clickAt(x, y, button, touch);
    }

    public boolean clickAt(float x, float y, int button, boolean touch) {
        return this.isMouseOver(x, y, button, touch);
    }

    public boolean isMouseOver(float x, float y, int button, boolean touch) {
        return false;
    }

    public boolean mouseReleased(float x, float y, int button, boolean touch) {
        return this.handleMouseClick(x, y, button, touch);
    }

    // the release, under the names that the widgets override
    public boolean handleMouseClick(float x, float y, int button, boolean touch) {
        return this.close(x, y, button, touch);
    }

    public boolean close(float x, float y, int button, boolean touch) {
        return false;
    }

    public void update() {
    }

    public void layout() {
    }

    // the drawing pass, under the names that a group overrides and calls on its children
    public void navigate(float x, float y, boolean active) {
    }

    public final void dispatchNavigate(float x, float y, boolean active) {
        this.render(x, y, active);
    }

    public void tick() {
    }

    public void keyTyped(char character, int keyCode) {
    }

    /**
     * Sizes are not checked. A negative width or height makes contains always false.
     */
    public void setBounds(float x, float y, float width, float height) {
        this.layout(x, y, width, height);
    }

    public void layout(float x, float y, float width, float height) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.maxX = x + width;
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

    /**
     * The mouse input, such as the wheel, under the names that the widgets override.
     */
    public void reset() {
        this.initialize();
    }

    public void initialize() {
        this.updateScreen();
    }

    public void updateScreen() {
        this.handleMouseInput();
    }

    public void handleMouseInput() {
    }

    public void invalidate() {
    }

    /**
     * The close, under the names that the widgets override.
     */
    public void clearCache() {
        this.onClose();
    }

    public void onClose() {
        this.close();
    }

    public void close() {
        this.onGuiClosed();
    }

    public void onGuiClosed() {
    }
}
