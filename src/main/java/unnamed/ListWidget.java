/*
 * Draws and drives a collapsible panel whose header shows the current track of the client's audio
 * system (icon, optional play/stop control, name and description) and which, while hovered,
 * expands into a filtered, scrollable list of one checkbox entry per track. The animator's value
 * links layout, which sets the expanded height and clip, and mouseClicked, which bounds the
 * clickable list area. setBounds fixes the collapsed header height on its first call, sorts
 * entries and stacks the filtered ones. Search-field edits and right-clicks re-run setBounds, so
 * the filter and the scroll content height are recomputed from the current text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ListWidget extends DragTrackingWidget {
    /**
     * Drawn as the play control while Playback is not running.
     */
    private ResourceLocation arrowTexture = new ResourceLocation(StringConstants3.stringTable[713]);
    private TextField3 searchField;
    /**
     * When true, layout draws the expanded list area below the header.
     */
    private boolean pressed;
    private SkewedRandom animator = new SkewedRandom(300L);
    private List<CheckBoxWidget> entries;
    private MenuButton toggleButton;
    private SliderWidget header;
    private ScrollPanel scrollBar;
    /**
     * Collapsed header height, taken from the first setBounds call and then never changed.
     */
    private float headerHeight;
    /**
     * Fallback icon when the track has no downloaded image, and the fallback handed to each
     * ImageDownloader.
     */
    private ResourceLocation headerTexture = new ResourceLocation(StringConstants3.stringTable[712]);
    private Log4jDtdHolder dtdHolder;
    private VineBlock vineBlock;
    private HttpRequest request;

    @Override
    public final void layout(float x, float y, boolean active) {
        this.updateDrag(x, y);
        ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.headerHeight, -14540254);
        ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.headerHeight, this.posY + this.headerHeight, -1);
        ClientMain client = ClientMain.getInstance();
        ResourceEntry3 current;
        if ((current = client.audioSystem.current) != null) {
            // Runs once per track, because selected is set below: the old parent texture is
            // released first, then a new location built from the track id is registered with a
            // downloader.
            if (current.selected == null && !current.getName().equals(LiteralStrings.strings[139])) {
                if (current.parent != null) {
                    GameClient game;
                    (game = this.game).textureManager.removeTexture(current.parent);
                    current.parent = null;
                }
                current.selected = new ResourceLocation(StringConstants3.stringTable[717] + current.getId());
                ImageDownloader tile = new ImageDownloader(null, current.getName(), this.headerTexture, null);
                GameClient.getInstance().textureManager.loadTexture(current.selected, tile);
            }

            // The radius is half the header height, so the round icon fills the header's left
            // square.
            CircleRenderer.draw(current.selected == null ? this.headerTexture : current.selected, this.headerHeight / 2.0F, this.posX, this.posY);
            float iconX = this.posX + 50.0F;
            // The text starts at 50 when the play/stop control is shown and at 34 otherwise.
            if (this.game.currentRequest != MenuScreen4.getUpdatePacket()) {
                iconX = this.posX + 34.0F;
            } else {
                // Same hit box as the one mouseClicked uses to toggle playback: x strictly between
                // 34 and 44 past the left edge, y above the header bottom.
                int hovered = this.contains(x, y) && x > this.posX + 34.0F && x < this.posX + 44.0F && y < this.posY + this.headerHeight ? 1 : 0;
                if (!Playback.isRunning()) {
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, hovered != 0 ? 1.0F : 0.8F);
                    CircleRenderer.draw(this.arrowTexture, 6.0F, this.posX + 34.0F, this.posY + 7.5F);
                } else {
                    // Two bars, each 2 pixels wide, at offsets 36 and 40, replace the arrow while
                    // Playback is running.
                    ScreenDrawer.drawRect(this.posX + 36.0F, this.posY + 9.0F, this.posX + 38.0F, this.posY + this.headerHeight - 11.0F, hovered != 0 ? -1 : -1342177281);
                    ScreenDrawer.drawRect(this.posX + 40.0F, this.posY + 9.0F, this.posX + 42.0F, this.posY + this.headerHeight - 11.0F, hovered != 0 ? -1 : -1342177281);
                }
            }

            String label = current.getId();
            // Labels wider than the width minus 52 are drawn with fontRenderer instead of
            // textRenderer, at the same position.
            if (ClientMain.getInstance().textRenderer.getWidth(label) > this.width - 52.0F) {
                float labelY = this.posY + 4.0F;
                ClientMain.getInstance().fontRenderer.drawString(label, iconX, labelY, -1);
            } else {
                float labelY = this.posY + 4.0F;
                ClientMain.getInstance().textRenderer.drawString(label, iconX, labelY, -1);
            }

            // The description sits 10 pixels below the label, in a second colour.
            ClientMain.getInstance().fontRenderer.drawString(current.getDescriptionValue(), iconX, this.posY + 14.0F, -1342177281);
        }

        // While animating, the height grows by up to 120 beyond the header, matching the 21 pixels
        // of controls plus the 99-pixel scroll bar; for example, header 30 and alpha 0.5 give
        // height 90.
        float hoverAlpha = this.animator.animate(this.contains(x, y) && active);
        if (this.animator.isRunning()) {
            this.setBounds(this.posX, this.posY, this.width, this.headerHeight + 120.0F * hoverAlpha);
            // pressed is cleared only once the animation has stopped and the pointer is outside,
            // so the list keeps drawing while it collapses.
            this.pressed = true;
        } else if (!this.animator.isRunning() && !this.contains(x, y)) {
            this.pressed = false;
        }

        if (this.pressed) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // clip the list below the header to the currently expanded height
            MenuScreen4 screen = MenuScreen4.getUpdatePacket();
            int left = (int) this.posX;
            int top = (int) (this.posY + this.headerHeight);
            int right = (int) (this.posX + this.width);
            // With posY 10, header 30, height 150 and alpha 0.5, the clip bottom is 10 + 30 + 60 =
            // 100.
            int bottom = (int) (this.posY + this.headerHeight + (this.height - this.headerHeight) * hoverAlpha);
            MipLevelSize resolution;
            // The product is truncated to an int, so a scale factor of 1.5 at zoom 1 gives 1.
            float scale = (int) ((resolution = screen.resolution).scaleFactor * screen.getZoom());
            CircleRenderer.scissor(left, top, right, bottom, scale, (int) screen.screenHeight);
            ScreenDrawer.drawRect(this.posX, this.posY + this.headerHeight, this.posX + this.width, this.posY + this.height, -14540254);
            this.scrollBar.updateScroll(x, y, active);
            Iterator iterator = this.entries.iterator();

            // When the entries run out, the controls are drawn over them, and the scissor and
            // matrix push made above are undone before returning.
            while (true) {
                if (!iterator.hasNext()) {
                    this.scrollBar.layout(x, y, active);
                    this.header.draw(x, y, active);
                    this.searchField.layout(x, y, active);
                    this.toggleButton.layout(x, y, active);
                    GL11.glDisable(GL11.GL_SCISSOR_TEST);
                    GL11.glPopMatrix();
                    return;
                }

                CheckBoxWidget entry = (CheckBoxWidget) iterator.next();
                if (this.matchesFilter(entry)) {
                    ScrollPanel panel;
                    ScrollPanel panel1;
                    // Entries keep unscrolled bounds, so the pointer is shifted by scrollY
                    // instead. Entries stay inactive while the scroll bar is dragged or hovered.
                    entry.layout(x, y - (panel = this.scrollBar).scrollY, active && !(panel1 = this.scrollBar).pressed && !this.scrollBar.contains(x, y));
                }
            }
        }
    }

    /**
     * Every entry matches while the search text equals LiteralStrings.strings[139]. Otherwise the
     * label or the alternate name must start with the text, ignoring case, so "ro" matches "Rock".
     */
    private boolean matchesFilter(CheckBoxWidget widget) {
        return this.searchField.text.equals(LiteralStrings.strings[139]) || widget.entry.getLabel().toLowerCase().startsWith(this.searchField.text.toLowerCase()) || widget.entry.getAlternateName().toLowerCase().startsWith(this.searchField.text.toLowerCase());
    }

    public ListWidget() {
        ClientMain client;
        // The header slider is built from the fullscreen event handler.
        this.header = new SliderWidget((client = ClientMain.getInstance()).fullscreen.eventHandler);
        this.scrollBar = new ScrollPanel(this);
        this.searchField = new TextField3(this.client.soundEngine, StringConstants3.stringTable[714], -11842741, -11842741);
        ClientMain client1;
        // The toggle label reflects the shadow setting at construction time and is refreshed on
        // each toggle click.
        this.toggleButton = new MenuButton(((Boolean) (client1 = this.client).fullscreen.shadow.isEnabled()).booleanValue() ? StringConstants3.stringTable[715] : StringConstants3.stringTable[716]);
        this.entries = new ArrayList<>();
        ClientMain client2;
        AudioSystem2 audio2;
        // One entry per track, in the audio system's order until setBounds sorts them.
        for (ResourceEntry3 track : (audio2 = (client2 = ClientMain.getInstance()).audioSystem).sounds) {
            this.entries.add(new CheckBoxWidget(this, track));
        }
    }

    @Override
    public final void initialize() {
        this.scrollBar.initialize();
    }

    @Override
    public final void tick() {
        this.searchField.tick();
        this.toggleButton.tick();
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        // Later calls pass the expanded height, so only the first nonzero height sets the header.
        if (this.headerHeight == 0.0F) {
            this.headerHeight = height;
        }

        // loaded entries first
        this.entries.sort((left, right) -> {
            if (left.entry.isLoaded()) {
                if (!right.entry.isLoaded()) {
                    return -1;
                }
            }

            if (!left.entry.isLoaded()) {
                if (right.entry.isLoaded()) {
                    return 1;
                }
            }

            return 0;
        });
        // Below the header come an 8-pixel slider, then a 13-pixel row split between search field
        // and a 30-pixel toggle, then the list area starting at 21.
        this.header.setBounds(x, y + this.headerHeight, width, 8.0F);
        this.searchField.setBounds(x, y + this.headerHeight + 8.0F, width - 30.0F, 13.0F);
        this.toggleButton.setBounds(x + width - 30.0F, y + this.headerHeight + 8.0F, 30.0F, 13.0F);
        // The scroll bar takes the rightmost 5 pixels, which is why entries are laid out 5
        // narrower.
        this.scrollBar.setBounds(x + width - 5.0F, y + this.headerHeight + 21.0F, 5.0F, 99.0F);
        int offset = 0;
        Iterator iterator = this.entries.iterator();

        while (true) {
            CheckBoxWidget entry;
            do {
                if (!iterator.hasNext()) {
                    ScrollPanel panel = this.scrollBar;
                    float contentHeight = offset;
                    // Content height is 20 per matching entry; for example, 7 matches give 140,
                    // more than the 99-pixel scroll bar.
                    this.scrollBar.contentHeight = contentHeight;
                    return;
                }

                entry = (CheckBoxWidget) iterator.next();
            } while (!this.matchesFilter(entry));

            // Only matching entries get a slot, each 20 tall, so hidden ones leave no gaps.
            entry.setBounds(x, y + 21.0F + this.headerHeight + offset, width - 5.0F, 20.0F);
            offset += 20;
        }
    }

    @Override
    public final void onClose() {
        this.searchField.onClose();
        this.toggleButton.onClose();
    }

    @Override
    public final boolean mouseClicked(float x, float y, int button, boolean active) {
        this.searchField.mouseClicked(x, y, button, active);
        TextField3 field;
        TextField3 field1;
        // A right-click on the focused search field while its text equals
        // LiteralStrings.strings[139] re-runs the layout.
        if ((field = this.searchField).focused && button == 1 && (field1 = this.searchField).text.equals(LiteralStrings.strings[139])) {
            this.clearSelection();
        }

        if (!active) {
            return false;
        } else {
            int hovered;
            // Same hit box as in layout, also requiring a current track and the update screen's
            // request.
            if ((hovered = this.contains(x, y) && x > this.posX + 34.0F && x < this.posX + 44.0F && y < this.posY + this.headerHeight && ClientMain.getInstance().audioSystem.current != null && this.game.currentRequest == MenuScreen4.getUpdatePacket() ? 1 : 0) != 0) {
                if (!Playback.isRunning()) {
                    ClientMain client;
                    AudioSystem2 audio;
                    (audio = (client = ClientMain.getInstance()).audioSystem).current.start();
                } else {
                    Playback.stop();
                }
            }

            // This fraction bounds the clickable list area below, like the clip in layout.
            float progress = this.animator.animate(this.contains(x, y) && active);
            SkewedRandom random;
            if ((random = this.animator).isRunning()) {
                this.header.mouseClicked(x, y, button, active);
                this.scrollBar.mouseClicked(x, y, button, active);
                this.searchField.mouseClicked(x, y, button, active);
                this.toggleButton.mouseClicked(x, y, button, active);
                int inList;
                // With posY 0, header 30, height 150 and progress 1, list clicks need y strictly
                // between 51 and 150; the bounds are truncated to ints.
                if ((inList = x > (int) this.posX && x < (int) (this.posX + this.width) && y > (int) (this.posY + this.headerHeight + 21.0F) && y < (int) (this.posY + this.headerHeight + 21.0F + (this.height - this.headerHeight - 21.0F) * progress) ? 1 : 0) != 0) {
                    Iterator iterator = this.entries.iterator();

                    CheckBoxWidget entry;
                    ScrollPanel panel;
                    // Stops at the first matching entry whose mouseClicked returns true, so one
                    // click reaches at most one entry.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        entry = (CheckBoxWidget) iterator.next();
                    } while (!this.matchesFilter(entry) || !entry.mouseClicked(x, y - (panel = this.scrollBar).scrollY, button, active));
                }

                // Flips the shadow setting and relabels the button from the new value.
                if (this.toggleButton.contains(x, y)) {
                    ClientMain client;
                    ClientMain client1;
                    (client = this.client).fullscreen.shadow.setEnabled(!((Boolean) (client1 = this.client).fullscreen.shadow.isEnabled()).booleanValue());
                    MenuButton button2 = this.toggleButton;
                    ClientMain client2;
                    String s = ((Boolean) (client2 = this.client).fullscreen.shadow.isEnabled()).booleanValue() ? StringConstants3.stringTable[715] : StringConstants3.stringTable[716];
                    this.toggleButton.label = s;
                }
            }

            // Dragging starts only from the header strip, outside the play control, slider and
            // scroll bar.
            if (this.contains(x, y) && y < this.posY + this.headerHeight && hovered == 0 && !this.header.contains(x, y) && !this.scrollBar.contains(x, y)) {
                this.startDrag(x, y);
            }
            return super.mouseClicked(x, y, button, active);
        }
    }

    public final void clearSelection() {
        // Re-running setBounds with the current bounds re-sorts, re-filters and re-stacks the
        // entries and resets the scroll content height.
        this.setBounds(this.posX, this.posY, this.width, this.height);
    }

    // the same, under the name that the request list calls after removing rows
    public final void clear() {
        this.clearSelection();
    }

    @Override
    public final boolean mouseReleased(float x, float y) {
        TextField3 field;
        // A release outside the focused search field drops its focus; the release is never
        // reported as handled.
        if (!this.searchField.contains(x, y) && (field = this.searchField).focused) {
            this.searchField.setFocused(false);
        }
        return false;
    }

    @Override
    public final void keyTyped(char c, int keyCode) {
        this.searchField.keyTyped(c, keyCode);
        this.toggleButton.keyTyped(c, keyCode);
        this.scrollBar.keyTyped(c, keyCode);
        TextField3 field;
        // Each key typed into the focused search field re-runs the layout, so the filter follows
        // every keystroke.
        if ((field = this.searchField).focused) {
            this.clearSelection();
        }

    }
}
