package unnamed;

import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.GL11;

public abstract class ScaledWidgetScreen extends ScreenOverlay {

    private ClassLoadThread viewport;
    private int cursorIndex;
    public float scaledMouseX;
    public List<Widget2> widgets;
    public float scaledMouseY;
    public List<Widget2> childWidgets;
    private TableModelBridge layout;
    public MipLevelSize scaleSetting;
    // the scale and the scaled height above, under the names that the widgets read
    public MipLevelSize mipSize;
    public MipLevelSize scaleFactor;
    public MipLevelSize resolution, settings;
    public float screenHeight, screenWidth;
    private IdValueRecord hoverTracker;

    /**
     * Walks from the end of the list, where later-added widgets are checked first, down to the
     * given widget. Any non-excluded widget in front of it that covers the point makes this false.
     * If the widget is not in the list, every widget is checked.
     */
    public final boolean isTopmostAt(Widget2 widget, float mouseX, float mouseY, Widget2 ... widgets) {
        List exclude = Arrays.asList(widgets);
        boolean hovered = true;
        int i = this.widgets.size() - 1;
        while (i >= 0) {
            Widget2 candidate = this.widgets.get(i);
            if (candidate == widget) break;
            if (!exclude.contains(candidate) && candidate.contains(mouseX, mouseY)) {
                hovered = false;
                break;
            }
            --i;
        }
        return hovered;
    }

    @Override
    public final void handleMousePressed(int mx, int my, int btn) {
        float scaledMouseX = this.onLoad();
        // Dividing by onLoad's result multiplies by the scale. For scale factor 3, onLoad gives
        // about 0.667, so x 300 becomes 450.
        this.handleDrag(mx / scaledMouseX, my / scaledMouseX, btn);
    }

    public final void invalidate() {
        this.widgets.forEach(Widget2::invalidate);
    }

    public final void getRenderDistanceSq() {
        this.widgets.forEach(Widget2::tick);
    }

    @Override
    public void renderButtons(int mouseX, int mouseY, float tick) {
        float cssScale = this.onLoad();
        // The push/pop pair keeps this scaling from affecting later drawing.
        GL11.glPushMatrix();
        GL11.glScalef(cssScale, cssScale, cssScale);
        this.drawBackground(mouseX / cssScale, mouseY / cssScale);
        GL11.glPopMatrix();
    }

    /**
     * The layout is rebuilt after every add or remove so positions match the new list.
     */
    public final void removeWidgets(Widget2 ... widgets) {
        this.widgets.removeAll(Arrays.asList(widgets));
        this.relayout();
    }

    public abstract void drawBackground(float mouseX, float mouseY);

    // the widgets' mouse input, such as the wheel, under the name that the screens call after their own
    public void ensureInitialized() {
        this.widgets.forEach(Widget2::reset);
    }

    public final void clearCache() {
        this.widgets.forEach(Widget2::clearCache);
    }

    public final void clearButtons() {
        this.buttons.clear();
    }

    // the same clear, under the name that the options screens start their layout with
    public final void clearWidgets() {
        this.clearButtons();
    }

    // Returns the inverse of the GUI scale so content keeps a constant size.
    public final float onLoad() {
        float scale = switch (this.scaleSetting.scaleFactor) {
            case 1 -> 0.5f;
            case 2 -> 1.0f;
            case 3 -> 1.5f;
            case 4 -> 2.0f;
            // Factors outside 1 to 4 fall back to no scaling.
            default -> 1.0f;
        };
        return 1.0f / scale;
    }

    // the same factor, under the names that the list screens scale their scissor box by
    public final float getGuiScale() {
        return this.onLoad();
    }

    public final float getHeightFactor() {
        return this.onLoad();
    }

    @Override
    public final void handleMouseReleased(int mx, int my, int btn) {
        float scaledMouseX = this.onLoad();
        this.handleClickButton(mx / scaledMouseX, my / scaledMouseX, btn);
    }

    public abstract void handleClickButton(float mouseX, float mouseY, int button);

    public final void addWidgets(Widget2 ... widgets) {
        this.widgets.addAll(Arrays.asList(widgets));
        this.relayout();
    }

    public abstract void handleDrag(float mouseX, float mouseY, int button);

    // the layout after the widgets change, under the name that some screens override
    public void relayout() {
        this.refresh();
    }

    public void refresh() {
    }

    /** The back action, which a screen overrides; none by default. */
    public void goBack() {
    }

    @Override
    public void initialize(GameClient minecraft, int tag, int tagCount) {
        this.gameClient = minecraft;
        this.client = minecraft;
        this.EnumOrdinalMap5 = this.mc = this.game = minecraft;
        this.fontRenderer = minecraft.fontRenderer;
        this.width = tag;
        this.height = tagCount;
        this.buttons.clear();
        // This must be built before onLoad, which reads its scale factor.
        this.scaleSetting = new MipLevelSize(this.gameClient, this.gameClient.width, this.gameClient.height);
        float cssScale = this.onLoad();
        // These fields hold the screen size in scaled units, not a mouse position.
        this.scaledMouseX = tag / cssScale;
        this.scaledMouseY = tagCount / cssScale;
        this.mipSize = this.scaleFactor = this.scaleSetting;
        this.resolution = this.settings = this.scaleSetting;
        this.screenHeight = this.scaledMouseY;
        this.screenWidth = this.scaledMouseX;
        // the screen's own set-up, which the plain screens run from here too
        this.hasWorld();
        this.relayout();
    }
}
