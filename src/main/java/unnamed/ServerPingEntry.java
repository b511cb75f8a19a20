/*
 * Draws one row of a server list and handles clicks on that row. The first draw marks the shared
 * ServerInfoEntry as pinged, puts in placeholder text and submits a DownloadTask to a static pool.
 * Later draws read the fields that task fills in (lastPlayed, motd, statusText, status, tooltip,
 * iconBase64). Each frame the row draws its address, up to two MOTD lines, a status string, a
 * signal-strength sprite and a 64x64 icon decoded from base64 into a reusable raster texture, then
 * hover tooltips and a move-up/move-down overlay. hitTest reuses the overlay's geometry to open
 * the server, detect double clicks, or swap the row with a neighbour.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ServerPingEntry implements SlotHandler {
    private static Logger logger = LogManager.getLogger();
    /**
     * One pool is shared by every row: its core size is 5 and its daemon threads do not keep the
     * JVM alive, so pings beyond five wait in its queue.
     */
    private static ThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat(StringTable4.strings[266]).setDaemon(true).build());
    /**
     * Bound in place of the server icon when no raster exists.
     */
    private static ResourceLocation fallbackTexture = new ResourceLocation(StringTable4.strings[265]);
    private static ResourceLocation slotTexture = new ResourceLocation(StringTable4.strings[264]);
    private ChatScreen screen;
    private GameClient client;
    public ServerInfoEntry info;
    public ServerInfoEntry serverInfo;
    private WaveBackground waveBackground;
    private ResourceLocation iconLocation;
    /**
     * Pixel buffer registered as the texture at iconLocation; it may be found already in the
     * texture manager at construction.
     */
    private ImageRaster raster;
    private FlickerRenderer flicker;
    /**
     * Holds the last base64 string that was decoded, so an unchanged icon is not decoded again
     * every frame.
     */
    private String lastIconData;
    /**
     * Time of the previous click, used by hitTest to detect double clicks; it starts at 0, so the
     * first click is never a double click.
     */
    private long lastTime;
    private SlotInventory inventory;
    private GameOptions2 options;
    private TableModelBridge tableModel;
    private FloatPoint point;

    @Override
    public final void drawTile(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight, final int mouseX, final int mouseY, final boolean isSelected) {
        // The pinged flag ensures only one task is submitted per entry; -2 in lastPlayed marks a
        // ping still in flight, which the pending branch below relies on.
        if (!this.info.pinged) {
            this.info.pinged = true;
            this.info.lastPlayed = -2L;
            this.info.motd = LiteralStrings.strings[139];
            this.info.statusText = LiteralStrings.strings[139];
            ServerPingEntry.executor.submit(new DownloadTask(this));
        }
        GL11.glColor4f(0.85f, 0.85f, 0.85f, 1.0f);
        // Draws a 16x8 textured quad 20 px left of the row at y+14, with blending on only for this
        // quad.
        if (this.info.isHidden()) {
            final float iconX = (float)(x - 20);
            final float iconY = (float)(y + 14);
            GL11.glEnable(GL11.GL_BLEND);
            GameClient.getInstance().textureManager.bindTexture(new ResourceLocation(StringTable4.strings[258]));
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2d(0.0, 0.0);
            GL11.glVertex2d((double)iconX, (double)iconY);
            GL11.glTexCoord2d(0.0, 1.0);
            GL11.glVertex2d((double)iconX, (double)(iconY + 8.0f));
            GL11.glTexCoord2d(1.0, 1.0);
            GL11.glVertex2d((double)(iconX + 16.0f), (double)(iconY + 8.0f));
            GL11.glTexCoord2d(1.0, 0.0);
            GL11.glVertex2d((double)(iconX + 16.0f), (double)iconY);
            GL11.glEnd();
            GL11.glDisable(GL11.GL_BLEND);
        }
        if (this.info.waveVisible) {
            this.waveBackground.drawWave(x - 19.5f, y + 10, 15.0f, 13.71f);
            this.waveBackground.layout(0.0f, 0.0f, true);
        }
        // Any status other than exactly 5 counts as a mismatch, and the two flags later pick which
        // message is shown.
        final boolean aboveLimit = this.info.status > 5;
        final boolean belowLimit = this.info.status < 5;
        final boolean mismatch = aboveLimit || belowLimit;
        this.client.fontRenderer.drawString(this.info.address, x + 32 + 3, y + 1, 16777215);
        // Wraps the MOTD to the width right of the 32 px icon; extra lines beyond the second are
        // dropped.
        final List<String> motdLines = this.client.fontRenderer.listFormattedStrings(this.info.motd, listWidth - 32 - 2);
        for (int line = 0; line < Math.min(motdLines.size(), 2); ++line) {
            this.client.fontRenderer.drawString(motdLines.get(line), x + 32 + 3, y + 12 + this.client.fontRenderer.lineHeight * line, 8421504);
        }
        String status = mismatch ? (ChatColor.prefix + this.info.label) : this.info.statusText;
        final int statusWidth = this.client.fontRenderer.getStringWidth(status);
        // The status text is right-aligned to end 17 px before the row edge, leaving room for the
        // 10 px signal sprite drawn at listWidth-15.
        this.client.fontRenderer.drawString(status, x + listWidth - statusWidth - 15 - 2, y + 1, 8421504);
        int iconColumn = 0;
        String tooltip = null;
        int signalRow;
        // Row 5 of the signal sheet is used both for a mismatch and for a negative lastPlayed.
        if (mismatch) {
            signalRow = 5;
            status = (aboveLimit ? StringTable4.strings[259] : StringTable4.strings[260]);
            tooltip = this.info.tooltip;
        }
        else if (this.info.pinged && this.info.lastPlayed != -2L) {
            if (this.info.lastPlayed < 0L) {
                signalRow = 5;
            }
            else if (this.info.lastPlayed < 150L) {
                signalRow = 0;
            }
            else if (this.info.lastPlayed < 300L) {
                signalRow = 1;
            }
            else if (this.info.lastPlayed < 600L) {
                signalRow = 2;
            }
            else if (this.info.lastPlayed < 1000L) {
                signalRow = 3;
            }
            else {
                signalRow = 4;
            }
            if (this.info.lastPlayed < 0L) {
                status = StringTable4.strings[261];
            }
            else {
                // A non-negative value becomes the hover text with a pooled suffix, and the server
                // tooltip is shown over the status text.
                status = this.info.lastPlayed + ConstantStrings.stringPool[704];
                tooltip = this.info.tooltip;
            }
        }
        else {
            iconColumn = 1;
            // cycles the signal icon back and forth while waiting for the ping
            signalRow = (int)(GameClient.getTimeMillis() / 100L + (slotIndex << 1) & 0x7L);
            // The masked value runs 0..7, and values above 4 fold back (6 becomes 2), giving
            // 0,1,2,3,4,3,2,1; slotIndex<<1 offsets neighbouring rows by two steps.
            if (signalRow > 4) {
                signalRow = 8 - signalRow;
            }
            status = StringTable4.strings[262];
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.client.textureManager.bindTexture(ScreenDrawer.backgroundTexture);
        // The sprite is 10x8 at u = column*10, v = 176 + row*8 on a 256x256 sheet; for example row
        // 3 in column 0 reads from (0, 200).
        ScreenDrawer.drawScaledTexture(x + listWidth - 15, y, iconColumn * 10, 176 + (signalRow << 3), 10, 8, 256.0f, 256.0f);
        // Decoding runs only when a new non-null string arrives, so the list refresh below also
        // runs once per change.
        if (this.info.iconBase64 != null && !this.info.iconBase64.equals(this.lastIconData)) {
            this.lastIconData = this.info.iconBase64;
            if (this.info.iconBase64 == null) {
                this.client.textureManager.removeTexture(this.iconLocation);
                this.raster = null;
            }
            else {
                // Both buffers are released in the finally block whether decoding succeeds or not.
                final ByteBuf encoded = Unpooled.copiedBuffer(this.info.iconBase64, Charsets.UTF_8);
                final ByteBuf decoded = Base64.decode(encoded);
                loadIcon: {
                    BufferedImage image;
                    try {
                        image = ImageIO.read(new ByteBufInputStream(decoded));
                        // Any failure, including an unreadable image (read returns null and the
                        // width call throws) or a size other than 64x64, is logged and clears
                        // iconBase64. The labeled break then skips the upload, and the cleared
                        // field stops later frames from retrying.
                        Validate.validState(image.getWidth() == 64, StringTable10.strings[134], new Object[0]);
                        Validate.validState(image.getHeight() == 64, StringTable10.strings[135], new Object[0]);
                    }
                    catch (Exception e) {
                        ServerPingEntry.logger.error(StringTable4.strings[263] + this.info.address + LiteralStrings.strings[484] + this.info.description + LiteralStrings.strings[56], (Throwable)e);
                        this.info.iconBase64 = null;
                        break loadIcon;
                    }
                    finally {
                        encoded.release();
                        decoded.release();
                    }
                    // The raster is created and registered once and then reused, so every later
                    // icon writes into the same 64x64 pixel array.
                    if (this.raster == null) {
                        this.raster = new ImageRaster(image.getWidth(), image.getHeight());
                        this.client.textureManager.loadTexture(this.iconLocation, this.raster);
                    }
                    // Copies ARGB pixels row by row into the raster with a scan size equal to the
                    // image width, then pushes them to the texture.
                    image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.raster.pixels, 0, image.getWidth());
                    this.raster.uploadPixels();
                }
            }
            this.screen.serverList.refresh();
        }
        // When the constructor created a flicker renderer, it replaces the static icon.
        if (this.flicker != null) {
            this.flicker.render(x, y, 32.0f, 29.5f);
            this.flicker.layout(0.0f, 0.0f, true);
        }
        else {
            if (this.raster != null) {
                this.client.textureManager.bindTexture(this.iconLocation);
            }
            else {
                this.client.textureManager.bindTexture(ServerPingEntry.fallbackTexture);
            }
            GlStates.pushMatrix();
            ScreenDrawer.drawScaledTexture(x, y, 0.0f, 0.0f, 32, 32, 32.0f, 32.0f);
            GlStates.popMatrix();
        }
        // The hover zones match the drawing: the 10x8 sprite area shows the status text, and the
        // span of the status string shows the server tooltip, which may be null.
        final int relX = mouseX - x;
        final int relY = mouseY - y;
        if (relX >= listWidth - 15 && relX <= listWidth - 5 && relY >= 0 && relY <= 8) {
            this.screen.tooltipText = status;
        }
        else if (relX >= listWidth - statusWidth - 15 - 2 && relX <= listWidth - 15 - 2 && relY >= 0 && relY <= 8) {
            this.screen.tooltipText = tooltip;
        }
        final GameClient game = GameClient.getInstance();
        // The overlay appears when the option is on or the row is selected, and it covers the
        // 32x32 icon area.
        if (game.gameSettings.enabled || isSelected) {
            game.textureManager.bindTexture(ServerPingEntry.slotTexture);
            ScreenDrawer.drawRect(x, y, x + 32, y + 32, -1601138544);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            int hoverX = mouseX - x;
            final int hoverY = mouseY - y;
            final boolean canMoveUp = this.screen.isPrecededByPing(this);
            final boolean canMoveDown = this.screen.isFollowedByPing(this);
            final boolean showArrows = canMoveUp || canMoveDown;
            // When arrows are shown, the play button moves 6 px left and only the left 16 px count
            // as hovering it; v=32 is the highlighted sprite and v=0 the normal one.
            if (hoverX < (showArrows ? 16 : 32)) {
                ScreenDrawer.drawScaledTexture(x - (showArrows ? 6 : 0), y, 0.0f, 32.0f, 32, 32, 256.0f, 256.0f);
            }
            else {
                ScreenDrawer.drawScaledTexture(x - (showArrows ? 6 : 0), y, 0.0f, 0.0f, 32, 32, 256.0f, 256.0f);
            }
            // The up arrow lights up in the top-right quadrant and the down arrow in the
            // bottom-right one; at hoverY == 16 neither is highlighted.
            if (canMoveUp) {
                if (hoverX < 32 && hoverX > 16 && hoverY < 16) {
                    ScreenDrawer.drawScaledTexture(x, y, 96.0f, 32.0f, 32, 32, 256.0f, 256.0f);
                }
                else {
                    ScreenDrawer.drawScaledTexture(x, y, 96.0f, 0.0f, 32, 32, 256.0f, 256.0f);
                }
            }
            if (canMoveDown) {
                if (hoverX < 32 && hoverX > 16 && hoverY > 16) {
                    ScreenDrawer.drawScaledTexture(x, y, 64.0f, 32.0f, 32, 32, 256.0f, 256.0f);
                }
                else {
                    ScreenDrawer.drawScaledTexture(x, y, 64.0f, 0.0f, 32, 32, 256.0f, 256.0f);
                }
            }
        }
    }

    /**
     * The raster lookup lets a row reuse an icon texture already registered under the same
     * description-based location; a flicker renderer is made only for descriptions with a given
     * suffix, compared in lower case.
     */
    public ServerPingEntry(final ChatScreen screen, final ServerInfoEntry info) {
        this.waveBackground = new WaveBackground();
        this.screen = screen;
        this.info = info;
        this.serverInfo = info;
        this.client = GameClient.getInstance();
        this.iconLocation = new ResourceLocation(StringTable10.strings[36] + info.description + StringTable10.strings[37]);
        this.raster = (ImageRaster)this.client.textureManager.getHandle(this.iconLocation);
        if (info.description.toLowerCase().endsWith(StringTable4.strings[257])) {
            this.flicker = new FlickerRenderer();
        }
    }

    @Override
    public final boolean hitTest(final int slotIndex, final int mouseX, final int mouseY, final int relativeX, final int relativeY) {
        this.screen.setSelectedIndex(slotIndex);
        // Two clicks less than 250 ms apart trigger the screen's double-click action; selection is
        // set before this check either way.
        if (GameClient.getTimeMillis() - this.lastTime < 250L) {
            this.screen.onDoubleClick();
        }
        this.lastTime = GameClient.getTimeMillis();
        GameClient.getInstance();
        final boolean canMoveUp = this.screen.isPrecededByPing(this);
        final boolean canMoveDown = this.screen.isFollowedByPing(this);
        final boolean showArrows = canMoveUp || canMoveDown;
        // Clicks at relativeX > 32 fall through to false. Inside the icon column, the left part
        // opens the server, the top-right quadrant moves up and the bottom-right quadrant moves
        // down.
        if (relativeX <= 32) {
            if (relativeX < (showArrows ? 16 : 32)) {
                this.screen.handleServerEntry(this.info);
                return true;
            }
            if (relativeX > 16 && relativeY < 16 && canMoveUp) {
                // Example: a row at index 3 swaps with index 2 in serverList. The selection
                // follows it to 2, the list scrolls up one step, and the entries are rebuilt from
                // the reordered list.
                final int index = this.screen.listContainer.indexOf(this);
                final SlotHandler previous = index < 0 ? null : this.screen.listContainer.getEntry(index - 1);
                if (index > 0 && previous instanceof ServerPingEntry) {
                    this.screen.serverList.swap(index, index - 1);
                    this.screen.setSelectedIndex(this.screen.listContainer.selectedIndex - 1);
                    this.screen.listContainer.scrollBy(-this.screen.listContainer.scrollStep);
                    this.screen.listContainer.updateEntries(this.screen.serverList);
                }
                // True is returned even when no swap happened, so the click is still consumed.
                return true;
            }
            if (relativeX > 16 && relativeY > 16 && canMoveDown) {
                final int index = this.screen.listContainer.indexOf(this);
                final SlotHandler next = index < 0 ? null : this.screen.listContainer.getEntry(index + 1);
                // Moving down needs only a valid index, because the instanceof check on the
                // following entry fails when there is none.
                if (index >= 0 && next instanceof ServerPingEntry) {
                    this.screen.serverList.swap(index, index + 1);
                    this.screen.setSelectedIndex(this.screen.listContainer.selectedIndex + 1);
                    this.screen.listContainer.scrollBy(this.screen.listContainer.scrollStep);
                    this.screen.listContainer.updateEntries(this.screen.serverList);
                }
                return true;
            }
        }
        // Also reached when relativeX or relativeY is exactly 16 while arrows are shown, since no
        // zone includes that boundary.
        return false;
    }

    @Override
    public final void setOrigin(final int mouseX, final int mouseY) {
    }

    /**
     * Static accessors expose the entry's info and screen; getPingData returns the same object as
     * getInfo.
     */
    public static ServerInfoEntry getInfo(final ServerPingEntry entry) {
        return entry.info;
    }

    public static ServerInfoEntry getPingData(final ServerPingEntry entry) {
        return getInfo(entry);
    }

    public static ChatScreen getScreen(final ServerPingEntry entry) {
        return entry.screen;
    }
}
