/*
 * Draws one row of a player listing for a ListingEntry and handles clicks on it. Each frame,
 * layout paints several layers: a hover shade, and an orange pulse while the log scheduler holds
 * pending entries for the player. It also paints a status square, the name and time text, and a
 * dismiss button that slides in while the cursor is over the rightmost 20 px. mouseClicked tests
 * the same 20 px zone. A click there, once the slide has completed, sends the player name to the
 * network client, queues the row for removal and drops the name from the scheduler. A click
 * elsewhere in the row opens or raises the detail panel for the entry and clears its pending
 * entries. hoverTimer and fadeAnimation carry the animation state between calls.
 */
package unnamed;

import java.awt.Color;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class OverlayEntryWidget extends Widget2
{
    private static ResourceLocation checkmarkIcon;
    private NoPhysicsEntity shapeRenderer;
    private static ResourceLocation labelFont;
    private ShootTargetTask fontRenderer;
    public ListingEntry item;
    /**
     * Repeating 1500 ms timer set in the constructor. Its eased progress drives the pulse alpha,
     * and layout starts it or resets it.
     */
    private SmoothCosineFloat hoverTimer;
    private MethodProbe clickTimer;
    /**
     * 200 ms animation for the dismiss button. layout feeds it whether the cursor is in the right
     * 20 px, and mouseClicked acts on a button click only once it reports complete.
     */
    private TileCache fadeAnimation;
    private ButtonFactory tooltipTimer;
    private AbstractHandle itemRenderer;
    private ChatLine textRenderer;
    
    @Override
    public final void layout(final float x, final float y, final boolean really) {
        // When really is false, the row is drawn without the hover shade or the button, and the
        // cursor position is ignored.
        if (really && this.contains(x, y)) {
            GraphicsCanvas.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, -13750738);
        }
        GL11.glPushMatrix();
        if (ClientMain.getInstance().logScheduler.pendingEntries.containsKey(this.item.playerName)) {
            final List<String> s;
            if ((s = ClientMain.getInstance().logScheduler.pendingEntries.get(this.item.playerName)) != null && s.size() > 0) {
                // pulse the row while entries are pending
                if (!this.hoverTimer.hasStarted()) {
                    this.hoverTimer.tick();
                }
                // Alpha is 0.65 × (0.154 + eased progress), about 0.10 at progress 0 and 0.75 at
                // progress 1, so the shade never fully fades while entries are pending.
                GraphicsCanvas.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, new Color(0.89f, 0.54f, 0.05f, 0.65f * (0.154f + this.hoverTimer.getEasedProgress())).getRGB());
                ClientMain.getInstance().badgeRenderer.drawCenteredString(LiteralStrings.strings[280], this.posX + this.width - 15.0f, this.posY + 6.0f, -1);
            }
            else if (this.hoverTimer.hasStarted() && this.hoverTimer.isFinished()) {
                // With nothing pending, the timer is put back only after it has finished, so a
                // pulse already under way runs out instead of stopping mid-fade.
                this.hoverTimer.startTime = 0L;
                this.hoverTimer.fireCount = 1;
            }
        }
        // Half-pixel separator lines just above and just below the row.
        GraphicsCanvas.drawRect(this.posX, this.posY - 0.5f, this.posX + this.width, this.posY, -1357572843);
        GraphicsCanvas.drawRect(this.posX, this.posY + this.height, this.posX + this.width, this.posY + this.height + 0.5f, -1357572843);
        // A 16×16 square at offset (4, 3). An offline entry gets a fixed grey whatever its status.
        GraphicsCanvas.drawRect(this.posX + 4.0f, this.posY + 3.0f, this.posX + 20.0f, this.posY + 19.0f, this.item.online ? ListingEntry.getColor(this.item.status) : -13158601);
        // Marked names get an extra icon, and their text shifts 16 px right, from 24 to 40. The code
        // pins the marker to no code (FormatCodes), so while it is unset no name is marked.
        if (FormatCodes.marker != null && this.item.fontRenderer.startsWith(FormatCodes.marker.toString())) {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            CircleRenderer.drawIcon(OverlayEntryWidget.labelFont, 6.5f, this.posX + 24.0f, this.posY + 4.0f);
            ClientMain.getInstance().textRenderer.drawString(this.item.fontRenderer, this.posX + 40.0f, this.posY + 2.0f, -1);
            ClientMain.getInstance().smallTextRenderer.drawString(this.item.getTimeText(), this.posX + 40.0f, this.posY + 11.0f, -5460820);
        }
        else {
            ClientMain.getInstance().textRenderer.drawString(this.item.fontRenderer, this.posX + 24.0f, this.posY + 2.0f, -1);
            ClientMain.getInstance().smallTextRenderer.drawString(this.item.getTimeText(), this.posX + 24.0f, this.posY + 11.0f, -5460820);
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The name with formatting stripped is the key for the icon resource drawn at the square's
        // position.
        CircleRenderer.drawIcon(ClientMain.getInstance().getOrCreateResource(ChatColor.stripFormatting(this.item.fontRenderer)), 7.0f, this.posX + 5.0f, this.posY + 4.0f);
        // This is the same right 20 px zone that mouseClicked tests, so hover and click agree on
        // where the button is.
        final boolean overButton = really && this.contains(x, y) && x > this.posX + this.width - 20.0f;
        final float progress = this.fadeAnimation.computeProgress(overButton);
        // The button slides in from the right edge. With width 200, progress=0 puts its left edge at
        // posX+200 (zero width), and progress=1 puts it at posX+179.5.
        final float buttonX = this.posX + this.width - 20.5f * progress;
        if (really) {
            GraphicsCanvas.drawRect(buttonX, this.posY, this.posX + this.width, this.posY + this.height, -52429);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.9f);
            CircleRenderer.drawImage(OverlayEntryWidget.checkmarkIcon, buttonX + 4.0f, this.posY + 5.0f, 12.0f, 12.0f);
        }
        GL11.glPopMatrix();
    }
    
    @Override
    public final boolean mouseClicked(final float x, final float y, final int n, final boolean b) {
        if (!b) {
            return false;
        }
        // A click in the zone before the slide has completed matches neither branch below and
        // falls through to super.
        final boolean b2 = this.contains(x, y) && x > this.posX + this.width - 20.0f && b;
        // the slide-out button at the right edge dismisses the entry
        if (b2 && this.fadeAnimation.isComplete()) {
            activeTickEntries.eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            ClientMain.getInstance().networkClient.sendPacket(new StringValue(this.item.playerName));
            final MenuScreen4 instance = MenuScreen4.getInstance();
            // The row is added to the scroll list's pending removals rather than removed directly.
            instance.scrollable.pendingRemovals.add(this);
            ClientMain.getInstance().logScheduler.entriesByName.remove(this.item.playerName);
            return true;
        }
        if (!b2 && this.contains(x, y)) {
            activeTickEntries.eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            final MenuScreen4 screen = MenuScreen4.getInstance();
            final ListingEntry entry = this.item;
            // open the detail panel, or bring the existing one to the front
            try {
                ChatWindow panel = null;
                // The loop keeps the last ChatWindow in the list, so if there are several, only
                // that one is reused.
                for (final Widget2 widget : screen.widgets) {
                    if (widget instanceof ChatWindow) {
                        panel = (ChatWindow) widget;
                    }
                }
                if (panel == null) {
                    screen.detailPanel = new ChatWindow(entry);
                    screen.widgets.add(screen.detailPanel);
                    screen.detailPanel.setBounds(170.0f, 30.0f, 245.0f, 150.0f);
                }
                else {
                    // Removing the panel and re-adding it moves it to the end of the list, which
                    // brings it to the front.
                    screen.widgets.add(screen.widgets.remove(screen.widgets.indexOf(panel)));
                    panel.selectedEntry = entry;
                }
            }
            catch (Exception e) {
                // A failure is only printed. The pending entries are still cleared and the click
                // still counts as handled.
                e.printStackTrace();
            }
            ClientMain.getInstance().logScheduler.clearPending(this.item.playerName);
            return true;
        }
        return super.mouseClicked(x, y, n, b);
    }
    
    public OverlayEntryWidget(final ListingEntry item) {
        this.item = item;
        this.hoverTimer = new SmoothCosineFloat(1500L);
        this.fadeAnimation = new TileCache(200L);
        // Repeating lets the pulse cycle for as long as entries stay pending.
        this.hoverTimer.repeating = true;
    }
    
    static {
        // Both icons are resolved once, when the class loads, from the shared string table.
        OverlayEntryWidget.labelFont = new ResourceLocation(LiteralStrings.strings[283]);
        OverlayEntryWidget.checkmarkIcon = new ResourceLocation(LiteralStrings.strings[282]);
    }
}
