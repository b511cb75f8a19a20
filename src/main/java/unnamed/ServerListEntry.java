/*
 * Renders one row of a server list and reacts to clicks on it. On its first draw, the row marks
 * its server as pinged, fills in placeholder status text and submits a connection attempt to a
 * pool of five daemon threads that every row shares. Each later draw lays out the address, up to
 * two wrapped MOTD lines, a status label and a signal icon picked from the version and ping
 * fields. It also decodes the server icon whenever its base64 text changes, and sets the screen's
 * tooltip from the mouse position. hitTest passes clicks to the owning screen and asks it to
 * refresh on a quick second click or a click on the icon.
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
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class ServerListEntry implements SlotHandler {
	
    /**
     * Drawn in the icon slot whenever iconData is null and no sprite set exists.
     */
    private static ResourceLocation unknownServerIcon;
    private SpriteSet spriteSet;
    private ResourceEntry entry;
    private ResourceLocation pingIcon;
    private MotionParticle particle;
    private ItemSelectionPanel panel;
    private ChatScreen screen;
    private EnumOrdinalMap ordinals;
    /**
     * Time of the previous click in hitTest; it starts at 0, so the first click never counts as a
     * repeat.
     */
    private long lastPingTime;
    private static Logger LOGGER;
    private GameClient serverStatus;
    /**
     * The last base64 icon text handled by drawTile. It is compared with serverInfo.iconBase64 so
     * the icon is decoded again only when that text changes.
     */
    private String hoverText;
    /**
     * Pixel buffer registered under dynamicIconLocation; null means the fallback icon is drawn.
     */
    private ImageRaster iconData;
    /**
     * Daemon threads, so pending pings do not keep the JVM from exiting.
     */
    private static ThreadPoolExecutor pingExecutor;
    private ResourceLocation iconLocation;
    private ResourceLocation dynamicIconLocation;
    private static ResourceLocation placeholderIcon = new ResourceLocation(StringTable4.strings[264]);
    private LogLevel logLevel;
    public ServerInfoEntry serverInfo;
    
    static {
        ServerListEntry.unknownServerIcon = new ResourceLocation(StringTable4.strings[265]);
        ServerListEntry.LOGGER = LogManager.getLogger();
        ServerListEntry.pingExecutor = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat(StringTable4.strings[266]).setDaemon(true).build());
    }

    
    public ServerListEntry(final ChatScreen chatScreen, final ServerInfoEntry serverInfo) {
        this.pingIcon = new ResourceLocation(StringTable8.strings[608]);
        this.iconLocation = new ResourceLocation(StringTable4.strings[258]);
        this.screen = chatScreen;
        this.serverInfo = serverInfo;
        this.serverStatus = GameClient.getInstance();
        // The texture key is built from the server description. iconData starts as whatever the
        // texture manager returns for that key, and a non-null value skips creating a new raster
        // later.
        this.dynamicIconLocation = new ResourceLocation(StringTable9.strings[36] + serverInfo.description + StringTable9.strings[37]);
        this.iconData = (ImageRaster) this.serverStatus.textureManager.getHandle(this.dynamicIconLocation);
        // The suffix check ignores case; only matching descriptions get a sprite set, which then
        // replaces the static icon in drawTile.
        if (serverInfo.description.toLowerCase().endsWith(StringTable4.strings[257])) {
            this.spriteSet = new FlickerRenderer();
        }
    }
    
    @Override
    public final void drawTile(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight, final int mouseX, final int mouseY, final boolean selected) {
        // Setting pinged before submitting keeps later frames from submitting again. The value -2
        // marks a ping in progress for the status branch below.
        if (!this.serverInfo.pinged) {
            this.serverInfo.pinged = true;
            this.serverInfo.lastPlayed = -2L;
            this.serverInfo.motd = LiteralStrings.strings[139];
            this.serverInfo.statusText = LiteralStrings.strings[139];
            // Runs on a pool thread; only a thrown exception is handled here, setting -1 so the
            // status falls to the failure row.
            ServerListEntry.pingExecutor.submit(() -> {
                try {
                    final ConnectionManager connectionManager = this.screen.connectionManager;
                    connectionManager.connect(this.serverInfo);
                }
                catch (Exception ex) {
                    this.serverInfo.lastPlayed = -1L;
                    this.serverInfo.motd = FormatCodes.prefix + LangStrings.strings[440];
                }
            });
        }
        GL11.glColor4f(1.0f, 0.9f, 0.0f, 1.0f);
        // Drawn at y+4 instead of y+12 when hidden, which leaves room for the quad at y+20.
        CircleRenderer.drawIcon(this.pingIcon, 5.0f, x - 17, y + (this.serverInfo.isHidden() ? 4 : 12));
        GL11.glColor4f(0.85f, 0.85f, 0.85f, 1.0f);
        if (this.serverInfo.isHidden()) {
            final float iconX = x - 20;
            final float iconY = (float)(y + 20);
            // The quad is 16x8 at (x - 20, y + 20).
            GL11.glEnable(GL11.GL_BLEND);
            GameClient.getInstance().textureManager.bindTexture(this.iconLocation);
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
        final boolean newerVersion = this.serverInfo.version > 5;
        final boolean olderVersion = this.serverInfo.version < 5;
        int incompatible;
        // Version 5 and -1332 count as compatible. For example, version 7 sets newerVersion and
        // incompatible=1 and picks the first tooltip; version 3 picks the second.
        if (!newerVersion && !olderVersion || this.serverInfo.version == -1332) {
            incompatible = 0;
        }
        else {
            incompatible = 1;
        }
        this.serverStatus.fontRenderer.drawString(this.serverInfo.address, x + 32 + 3, y + 1, 16777215);
        // Wrapped to the list width minus the 32-pixel icon and a margin; only the first two lines
        // are drawn, lineHeight apart.
        final List wrapText = this.serverStatus.fontRenderer.wrapText(this.serverInfo.motd, listWidth - 32 - 2);
        for (int line = 0; line < Math.min(wrapText.size(), 2); ++line) {
            this.serverStatus.fontRenderer.drawString((String)wrapText.get(line), x + 32 + 3, y + 12 + this.serverStatus.fontRenderer.lineHeight * line, 8421504);
        }
        // Incompatible servers show the prefixed label instead of the status text. Its width
        // right-aligns it just left of the 15-pixel signal column.
        final String statusLabel = (incompatible != 0) ? (FormatCodes.prefix + this.serverInfo.label) : this.serverInfo.statusText;
        final int stringWidth = this.serverStatus.fontRenderer.getStringWidth(statusLabel);
        this.serverStatus.fontRenderer.drawString(statusLabel, x + listWidth - stringWidth - 15 - 2, y + 1, 8421504);
        int statusColumn = 0;
        String playerTooltip = null;
        int statusRow;
        String statusTooltip;
        if (incompatible != 0) {
            statusRow = 5;
            statusTooltip = (newerVersion ? StringTable4.strings[259] : StringTable4.strings[260]);
            playerTooltip = this.serverInfo.tooltip;
        }
        else if (!this.serverInfo.pinged || this.serverInfo.lastPlayed == -2L) {
            // still pinging: cycle through the animated signal frames
            statusColumn = 1;
            // Time in 100 ms steps plus twice the slot index, masked to 0..7, then folded so 5, 6
            // and 7 become 3, 2 and 1. For example, at 1234 ms in slot 1: 12+2=14, 14&7=6, 8-6=2.
            // Rows bounce 0..4..0, and neighbouring slots are out of phase.
            statusRow = (int)((GameClient.getTimeMillis() / 100L + (slotIndex << 1) & 0x7L));
            if (statusRow > 4) {
                statusRow = 8 - statusRow;
            }
            statusTooltip = StringTable4.strings[262];
        }
        else {
            // Non-negative values fall into rows 0 to 4 at the cut-offs 150, 300, 600 and 1000, so
            // 420 gives row 2. A negative value gives row 5, the same row used for incompatible
            // servers.
            statusRow = ((this.serverInfo.lastPlayed >= 0L) ? ((this.serverInfo.lastPlayed < 150L) ? 0 : ((this.serverInfo.lastPlayed < 300L) ? 1 : ((this.serverInfo.lastPlayed < 600L) ? 2 : ((this.serverInfo.lastPlayed < 1000L) ? 3 : 4)))) : 5);
            if (this.serverInfo.lastPlayed < 0L) {
                statusTooltip = StringTable4.strings[261];
            }
            else {
                statusTooltip = this.serverInfo.lastPlayed + ConstantStrings.stringPool[704];
                playerTooltip = this.serverInfo.tooltip;
            }
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.serverStatus.textureManager.bindTexture(ScreenDrawer.icons);
        // Reads a 10x8 cell at u = column*10 and v = 176 + row*8 on a 256x256 sheet; column 1, row
        // 2 reads from (10, 192).
        ScreenDrawer.drawScaledTexture(x + listWidth - 15, y, statusColumn * 10, 176 + (statusRow << 3), 10, 8, 256.0f, 256.0f);
        // Objects.equals handles null on either side, so both setting and clearing the icon text
        // trigger an update and a save.
        if (!Objects.equals(this.serverInfo.iconBase64, this.hoverText)) {
            this.hoverText = this.serverInfo.iconBase64;
            if (this.serverInfo.iconBase64 == null) {
                this.serverStatus.textureManager.removeTexture(this.dynamicIconLocation);
                this.iconData = null;
            }
            else {
                final ByteBuf copiedBuffer = Unpooled.copiedBuffer(this.serverInfo.iconBase64, Charsets.UTF_8);
                final ByteBuf decode = Base64.decode(copiedBuffer);
                iconLoad: {
                    final BufferedImage image;
                    try {
                        image = ImageIO.read(new ByteBufInputStream(decode));
                        // Icons must be exactly 64x64. ImageIO.read returns null for an
                        // unrecognised format, and the resulting exception is caught below like a
                        // size failure.
                        Validate.validState(image.getWidth() == 64, StringTable9.strings[134], new Object[0]);
                        Validate.validState(image.getHeight() == 64, StringTable9.strings[135], new Object[0]);
                    }
                    catch (Exception ex) {
                        ServerListEntry.LOGGER.error(StringTable4.strings[263] + this.serverInfo.address + LiteralStrings.strings[484] + this.serverInfo.description + LiteralStrings.strings[56], ex);
                        this.serverInfo.iconBase64 = null;
                        // hoverText still holds the old text while iconBase64 is now null, so the
                        // next frame sees a change and takes the removal branch.
                        break iconLoad;
                    }
                    finally {
                        // Both Netty buffers are released on success and on failure; the image is
                        // already fully read, so using it afterwards does not touch them.
                        copiedBuffer.release();
                        decode.release();
                    }
                    // The raster is created and registered once at the image size; later icon
                    // changes overwrite its pixels in place.
                    if (this.iconData == null) {
                        this.iconData = new ImageRaster(image.getWidth(), image.getHeight());
                        this.serverStatus.textureManager.loadTexture(this.dynamicIconLocation, this.iconData);
                    }
                    // Copies ARGB pixels row by row (scansize equals the width), then uploadPixels
                    // pushes them to the texture.
                    image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.iconData.pixels, 0, image.getWidth());
                    this.iconData.uploadPixels();
                }
            }
            // Runs after any change to the icon text, including a failed decode that cleared it.
            this.screen.serverList.save();
        }
        if (this.spriteSet != null) {
            this.spriteSet.setPosition(x, y, 32.0f, 29.5f);
            this.spriteSet.draw(0.0f, 0.0f, true);
        }
        else {
            if (this.iconData != null) {
                this.serverStatus.textureManager.bindTexture(this.dynamicIconLocation);
            }
            else {
                this.serverStatus.textureManager.bindTexture(ServerListEntry.unknownServerIcon);
            }
            RenderState.pushState();
            // With a texture size of 32x32, the whole bound image maps onto the 32x32 slot.
            ScreenDrawer.drawScaledTexture(x, y, 0.0f, 0.0f, 32, 32, 32.0f, 32.0f);
            RenderState.popState();
        }
        final int relativeX = mouseX - x;
        final int relativeY = mouseY - y;
        // The signal icon area (10 wide, 8 high) shows statusTooltip. The status label area shows
        // playerTooltip, which stays null while pinging or after a failed ping.
        if (relativeX >= listWidth - 15 && relativeX <= listWidth - 5 && relativeY >= 0 && relativeY <= 8) {
            this.screen.tooltipText = statusTooltip;
        }
        else if (relativeX >= listWidth - stringWidth - 15 - 2 && relativeX <= listWidth - 15 - 2 && relativeY >= 0 && relativeY <= 8) {
            this.screen.tooltipText = playerTooltip;
        }
        final GameClient instance = GameClient.getInstance();
        // Drawn when the settings flag is on or the row is selected: a translucent rectangle, then
        // the 32x32 cell at v=32 when the mouse is left of x+32, or at v=0 otherwise.
        if (instance.gameSettings.enabled || selected) {
            instance.textureManager.bindTexture(ServerListEntry.placeholderIcon);
            ScreenDrawer.drawRect(x, y, x + 32, y + 32, -1601138544);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            if (mouseX - x < 32) {
                ScreenDrawer.drawScaledTexture(x, y, 0.0f, 32.0f, 32, 32, 256.0f, 256.0f);
            }
            else {
                ScreenDrawer.drawScaledTexture(x, y, 0.0f, 0.0f, 32, 32, 256.0f, 256.0f);
            }
        }
    }
    
    @Override
    public final void setOrigin(final int slotIndex, final int mouseX) {
    }
    
    @Override
    public final boolean hitTest(final int slotIndex, final int mouseX, final int mouseY, final int relativeX, final int relativeY) {
        // Every click selects the slot first. lastPingTime is updated only after the comparison,
        // so it always holds the previous click.
        this.screen.handleClick(slotIndex);
        // a second click within 250 ms counts as a double click
        if (GameClient.getTimeMillis() - this.lastPingTime < 250L) {
            this.screen.refresh();
        }
        this.lastPingTime = GameClient.getTimeMillis();
        // Clicks with relativeX below 32, inside the icon column, refresh the screen and report
        // the click as handled; all other clicks return false.
        if (relativeX <= 32 && relativeX < 32) {
            this.screen.refresh();
            return true;
        }
        return false;
    }
}
