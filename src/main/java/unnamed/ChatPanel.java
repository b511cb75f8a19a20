/*
 * Keeps the chat log of a game client: incoming messages are wrapped into display lines, stored,
 * scrolled, drawn each frame and hit-tested under the mouse. Every add path (printMessage,
 * printMessageWithId, addMessageSilently) goes through addWrappedLine. It puts the wrapped lines
 * at the front of chatLines and, unless it is relaying out, the unwrapped message at the front of
 * messageHistory; redrawAll rebuilds chatLines from that history. Both render methods walk
 * chatLines from scrollOffset and fade lines by age. renderChatFaded also reads the ClientMain
 * settings, eases in the newest message through openProgress, fadeFactor and lineCount, and
 * collects badge lines into visibleLines.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ChatPanel extends ScreenDrawer {

    /**
     * Wall-clock time of the previous renderChatFaded frame; the gap since then drives
     * updateOpenAnimation.
     */
    private long lastFrameTime;
    /**
     * Lines that get a circle badge and a 16-unit text indent; it is filled while rendering and
     * pruned on every path that removes a line from chatLines.
     */
    private List<ListEntry> visibleLines;
    /**
     * Number of newest lines skipped when drawing; 0 shows the newest line on the bottom row.
     */
    public int scrollOffset;
    /**
     * Runs from 0 to 1 after each new message; printMessageWithId and addMessageSilently reset it
     * to 0 and updateOpenAnimation advances it.
     */
    private float openProgress;
    public List<String> sentHistory;
    /**
     * Index of the last line of the newest message in chatLines, i.e. its wrapped line count minus
     * one; lines at or below this index get the fade-in.
     */
    private int lineCount;
    /**
     * Wrapped display lines, newest at index 0, trimmed to 100 unless the lineCount option is
     * enabled.
     */
    public List<ListEntry> chatLines;
    /**
     * Unwrapped messages, newest first, with their id and update counter, kept so redrawAll can
     * wrap them again.
     */
    private List<ListEntry> messageHistory;
    /**
     * Index into chatLines of the line renderChatFaded is currently drawing, compared against
     * lineCount by the fade helpers.
     */
    private int hoveredLine;
    /**
     * Eased form of openProgress, from 0 to 1, that scales both the alpha and the slide of the
     * newest message.
     */
    private float fadeFactor;
    /**
     * Set by each renderChatFaded call; while it is false no fade or slide is applied.
     */
    private boolean fading;
    private ResourceLocation circleTexture = new ResourceLocation(StringTable8.strings[567]);
    private GameClient client;
    /**
     * Set when a new line arrives while the open chat is scrolled up, and cleared when scrolling
     * returns to 0; it picks the scrollbar colour and, while set, suppresses the slide-in.
     */
    private boolean scrolledToBottom;
    private LayoutHelper layoutHelper;
    private static Logger logger = LogManager.getLogger();
    private BlockUpdater blockUpdater;

    /**
     * Lists start empty, and lastFrameTime is set now so the first frame's elapsed time is small.
     */
    public ChatPanel(GameClient client) {
        this.sentHistory = new ArrayList<>();
        this.messageHistory = new ArrayList<>();
        this.chatLines = new ArrayList<>();
        this.visibleLines = new ArrayList<>();
        this.fading = false;
        this.lastFrameTime = System.currentTimeMillis();
        this.client = client;

    }

    /**
     * Plain renderer with the same visibility rules, age fading and scrollbar as renderChatFaded,
     * but with fixed placement and no custom colours, name highlighting or badges. updateCounter
     * is the HUD tick that is compared against each line's slotIndex.
     */
    public final void renderChat(int updateCounter) {
        if (this.client.gameSettings.chatMode == ChatVisibility.DISABLED.id) {
            return;
        }

        MipLevelSize resolution = new MipLevelSize(this.client, this.client.width, this.client.height);
        int screenWidth = resolution.width;
        int screenHeight = resolution.height;
        ScreenOverlay screen;
        ClientMain main;
        // LWJGL reports mouse Y from the bottom of the window, so it is flipped and scaled into
        // GUI units before the item list's area is tested; the chat also hides while input is
        // blocked unless the chat entry screen is open.
        if ((screen = this.client.currentScreen) instanceof ItemListScreen
                && ((ItemListScreen) screen).visibleArea.contains(Mouse.getX() * screenWidth / this.client.width, screenHeight - Mouse.getY() * screenHeight / this.client.height - 1) || (main = ClientMain.getInstance()).settings.renderOptions.blockedInput && !(screen instanceof ChatEntryScreen)) {
            return;
        }
        // getChatWidth returns a height in GUI units; dividing it by the 9-unit row pitch gives
        // the row count, so 180 gives 20 rows.
        int maxLines = getChatWidth() / 9;
        boolean chatOpen = false;
        int drawnLines = 0;
        int lineTotal = this.chatLines.size();
        // Maps an opacity setting of 0 to 0.1 and a setting of 1 to 1.0.
        float chatOpacity = this.client.gameSettings.chatOpacity * 0.9F + 0.1F;
        if (lineTotal > 0) {
            if (this.isChatScreenOpen()) {
                chatOpen = true;
            }
            float scale = getChatScale();
            // Width of each line background, in unscaled units after dividing by the chat scale.
            int width = MathHelper.ceilFloat(getVisibleHeight() / scale);
            GL11.glPushMatrix();
            GL11.glTranslatef(2.0F, 20.0F, 0.0F);
            GL11.glScalef(scale, scale, 1.0F);
            // Row 0 is the bottom row; rows move upward through y = -row * 9, and the loop stops
            // at the row limit or at the end of chatLines.
            for (int row = 0; row + this.scrollOffset < this.chatLines.size() && row < maxLines; ++row) {
                ListEntry line;
                if ((line = this.chatLines.get(row + this.scrollOffset)) != null) {
                    int age;
                    if ((age = updateCounter - line.slotIndex) < 200 || chatOpen) {
                        double remaining;
                        double fade;
                        // Fade stays at 1 for the first 180 ticks and drops over the last 20: age
                        // 100 gives 5.0, clamped to 1, while age 190 gives 0.5 and so an opacity
                        // of 0.25 * 255 = 63.
                        if ((fade = (remaining = 1.0D - age / 200.0D) * 10.0D) < 0.0D) {
                            fade = 0.0D;
                        }
                        if (fade > 1.0D) {
                            fade = 1.0D;
                        }
                        int opacity = (int) (fade * fade * 255.0D);
                        if (chatOpen) {
                            opacity = 255;
                        }
                        int alpha = (int) (opacity * chatOpacity);
                        // Every line that passed the age test is counted, even one too faint to
                        // draw, and this count sizes the scrollbar.
                        ++drawnLines;
                        // Lines with an alpha of 3 or less are not drawn, though they were already
                        // counted.
                        if (alpha > 3) {
                            int y = -row * 9;
                            // The background uses half the text alpha, placed in the top byte of
                            // the colour.
                            drawRect(0.0F, y - 9, 0 + width + 4, y, alpha / 2 << 24);
                            String text = line.handler.getName();
                            ClientMain clientMain;
                            ChatState chatState = (clientMain = ClientMain.getInstance()).settings.chatState;
                            if (chatState.blockSpoilers && chatState.nameFilter.isEnabled()) {
                                GameClient gameClient;
                                ProfileEntry session;
                                // The name and its replacement are taken literally.
                                text = text.replace((session = (gameClient = GameClient.getInstance()).session).playerName, chatState.client.getSettings());
                            }
                            this.client.fontRenderer.drawString(text, 0.0F, y - 8, 16777215 + (alpha << 24));
                            GL11.glDisable(GL11.GL_ALPHA_TEST);
                        }
                    }
                }
            }
            if (chatOpen) {
                int fontHeight = this.client.fontRenderer.lineHeight;
                GL11.glTranslatef(-3.0F, 0.0F, 0.0F);
                // Heights add one spacer unit per line to the font height. Example: 50 lines, font
                // height 9, 10 drawn and scrollOffset 5 give a total of 500, a drawn height of
                // 100, a bar offset of 5*100/50 = 10 and a bar height of 100*100/500 = 20.
                int totalHeight = lineTotal * fontHeight + lineTotal;
                int drawnHeight = drawnLines * fontHeight + drawnLines;
                int barOffset = this.scrollOffset * drawnHeight / lineTotal;
                int barHeight = drawnHeight * drawnHeight / totalHeight;
                // The bar is drawn only when some lines are out of view; its alpha is 170 once
                // scrolled and 96 at the bottom.
                if (totalHeight != drawnHeight) {
                    int barAlpha = barOffset > 0 ? 170 : 96;
                    int barColor = this.scrolledToBottom ? 13382451 : 3355562;
                    drawRect(0.0F, -barOffset, 2.0F, -barOffset - barHeight, barColor + (barAlpha << 24));
                    drawRect(2.0F, -barOffset, 1.0F, -barOffset - barHeight, 13421772 + (barAlpha << 24));
                }
            }
            GL11.glPopMatrix();
        }
    }

    /**
     * Scales only the top byte of an ARGB colour by fadeFactor, and only for lines of the newest
     * message while fading; for example, alpha 200 at fadeFactor 0.5 becomes 100.
     */
    private int applyFadeAlpha(int color) {
        if (this.fading && this.hoveredLine <= this.lineCount) {
            int alpha;
            return color & 0xFFFFFF | (int) ((alpha = color >>> 24) * this.fadeFactor) << 24;
        } else {
            return color;
        }
    }

    /**
     * Renderer driven by the ClientMain render options. Besides the age fade, it advances the
     * fade-in of the newest message, applies custom placement, scale and colours, highlights the
     * player's own name and draws badges for flagged lines. Call it once per frame, because each
     * call measures the time since the previous one.
     */
    public final void renderChatFaded(int updateCounter, boolean fading) {
        this.fading = fading;
        ScrollingHud options = ClientMain.getInstance().settings.renderOptions;
        ChatState chatState = ClientMain.getInstance().settings.chatState;
        if (this.client.gameSettings.chatMode == ChatVisibility.DISABLED.id) {
            return;
        }

        MipLevelSize resolution = new MipLevelSize(this.client, this.client.width, this.client.height);
        int screenWidth = resolution.width;
        int screenHeight = resolution.height;
        ScreenOverlay screen = this.client.currentScreen;
        ClientMain main;
        // notHovering is 0 only when the options are enabled and an item list screen is shown;
        // together with blockedInput it decides whether the chat hides outside the chat entry
        // screen.
        int notHovering = (main = ClientMain.getInstance()).settings.renderOptions.isEnabled() && screen instanceof ItemListScreen ? 0 : 1;
        ClientMain mainAgain;
        int hidden = (mainAgain = ClientMain.getInstance()).settings.renderOptions.blockedInput && !(screen instanceof ChatEntryScreen) && (notHovering != 0) ? 1 : 0;
        if (screen instanceof ItemListScreen && ((ItemListScreen) screen).visibleArea.contains(Mouse.getX() * screenWidth / this.client.width, screenHeight - Mouse.getY() * screenHeight / this.client.height - 1) || hidden != 0) {
            return;
        }
        int maxLines = getChatWidth() / 9;
        boolean chatOpen = false;
        int drawnLines = 0;
        int lineTotal = this.chatLines.size();
        // The opacity setting is also scaled by chatScaleOption as a percentage before the 0.1
        // floor is added: 1.0 at 50 gives 0.5 * 0.9 + 0.1 = 0.55.
        float chatOpacity = this.client.gameSettings.chatOpacity * options.chatScaleOption.getFloatValue() / 100.0F * 0.9F + 0.1F;
        long currentTimeMillis;
        // The frame gap is measured after the early returns, so time spent hidden or disabled
        // falls into the next visible frame's gap.
        long elapsed = (currentTimeMillis = System.currentTimeMillis()) - this.lastFrameTime;
        this.lastFrameTime = currentTimeMillis;
        this.updateOpenAnimation(elapsed);
        float progress = this.openProgress - 1.0F;
        // fadeFactor = 1 - (p - 1)^4 eases out: p = 0 gives 0, p = 0.5 gives 0.9375 and p = 1
        // gives 1.
        this.fadeFactor = clamp(1.0F - progress * progress * progress * progress, 0.0F, 1.0F);
        if (lineTotal > 0) {
            if (this.isChatScreenOpen()) {
                chatOpen = true;
            }
            float scale = getChatScale();
            int width = MathHelper.ceilFloat(getVisibleHeight() / scale);
            GL11.glPushMatrix();
            // With the options enabled the vertical position comes from scrollOffsetY; otherwise
            // it is 20 minus scrollSetting.
            float yOffset = options.isEnabled() ? options.scrollOffsetY : 20.0F - options.scrollSetting.getFloatValue();
            // While the newest message fades in, the whole chat is pushed down by up to one 9-unit
            // row, scaled, and rises as fadeFactor reaches 1; the push is skipped while
            // scrolledToBottom is set.
            if (this.fading && !this.scrolledToBottom) {
                yOffset += (9.0F - 9.0F * this.fadeFactor) * this.getChatScale();
            }
            GL11.glTranslatef(options.isEnabled() ? 0.0F : 2.0F, yOffset, 0.0F);
            GL11.glScalef(scale, scale, 1.0F);
            for (int row = 0; row + this.scrollOffset < this.chatLines.size() && row < maxLines; ++row) {
                List lines = this.chatLines;
                int index = row + this.scrollOffset;
                // hoveredLine must be set before the colour helpers run for this line, since they
                // compare it with lineCount.
                this.hoveredLine = index;
                ListEntry line;
                if ((line = (ListEntry) lines.get(index)) != null) {
                    int age;
                    if ((age = updateCounter - line.slotIndex) < 200 || chatOpen) {
                        double remaining;
                        double fade;
                        if ((fade = (remaining = 1.0D - age / 200.0D) * 10.0D) < 0.0D) {
                            fade = 0.0D;
                        }
                        if (fade > 1.0D) {
                            fade = 1.0D;
                        }
                        int opacity = (int) (fade * fade * 255.0D);
                        if (chatOpen) {
                            opacity = 255;
                        }
                        int alpha = (int) (opacity * chatOpacity);
                        ++drawnLines;
                        if (alpha > 3) {
                            int y = -row * 9;
                            String text = line.handler.getName();
                            // A background is drawn only for certain chatHeightOption keys, one of
                            // them only while the chat entry screen is open. Its width is the full
                            // chat width plus 4 for one chatOption key and the text width
                            // otherwise.
                            if ((this.client.currentScreen instanceof ChatEntryScreen && options.chatHeightOption.getKey().equals(StringTable7.strings[370])) || options.chatHeightOption.getKey().equals(LiteralStrings.strings[689])) {
                                // The background takes chatColor's own alpha scaled by the line
                                // alpha: a colour alpha of 128 stays 128 with line alpha 255 and
                                // becomes 63 with line alpha 127.
                                int backgroundAlpha = (int) ((options.chatColor.getColor() >>> 24) * (alpha / 255.0F));
                                int red = options.chatColor.getColor() >> 16 & 255;
                                int green = options.chatColor.getColor() >> 8 & 255;
                                int blue = options.chatColor.getColor() & 255;
                                drawRect(0.0F, y - 9, (options.chatOption.getKey().equals(StringTable7.strings[371]) ? width + 4 : this.client.fontRenderer.getStringWidth(text)) + 0, y, this.applyFadeAlpha((new Color(red, green, blue, backgroundAlpha)).getRGB()));
                            }

                            // When the spoiler filter is on, the session player name is replaced:
                            // by a fixed pool string if the custom name equals the player name,
                            // and by the custom name otherwise.
                            if (chatState.blockSpoilers && chatState.nameFilter.isEnabled()) {
                                GameClient gameClient;
                                ProfileEntry session;
                                if (chatState.client.getSettings().equals((session = (gameClient = GameClient.getInstance()).session).playerName)) {
                                    GameClient replaceClient;
                                    ProfileEntry replaceSession;
                                    text = text.replaceAll((replaceSession = (replaceClient = GameClient.getInstance()).session).playerName, ConstantStrings.stringPool[469]);
                                } else {
                                    GameClient replaceClient;
                                    ProfileEntry replaceSession;
                                    text = text.replace((replaceSession = (replaceClient = GameClient.getInstance()).session).playerName, chatState.client.getSettings());
                                }
                            }
                            // formatted selects options.formatText and the volumeOption colour
                            // instead of the plain text and the default colour.
                            boolean formatted = options.bloomOption.isEnabled();
                            // The translucent text needs blending.
                            GL11.glEnable(GL11.GL_BLEND);
                            ClientMain stateMain;
                            ChatState currentChatState;
                            ClientMain filterMain;
                            // useCustomName repeats the spoiler test above, so the name searched
                            // for below matches the one already put into text.
                            int useCustomName = (currentChatState = (stateMain = ClientMain.getInstance()).settings.chatState).blockSpoilers && (filterMain = ClientMain.getInstance()).settings.chatState.nameFilter.isEnabled() ? 1 : 0;
                            ClientMain nameMain;
                            String customName = (nameMain = ClientMain.getInstance()).settings.chatState.client.getSettings();
                            GameClient gameClient;
                            ProfileEntry session;
                            // If the line mentions the player name or the custom name, that name
                            // is wrapped in options.getLabel() and a reset code. This is skipped
                            // when previousRequest equals a given string, ignoring case, or when
                            // sessionOption is off.
                            if ((text.contains((session = (gameClient = GameClient.getInstance()).session).playerName) || text.contains(customName)) && !options.previousRequest.getSettings().equalsIgnoreCase(LiteralStrings.strings[685]) && options.sessionOption.isEnabled()) {
                                GameClient patternClient;
                                ProfileEntry patternSession;
                                GameClient labelClient;
                                ProfileEntry labelSession;
                                text = text.replace(useCustomName != 0 ? customName : (patternSession = (patternClient = GameClient.getInstance()).session).playerName, options.getLabel() + (useCustomName != 0 ? customName : (labelSession = (labelClient = GameClient.getInstance()).session).playerName) + ChatFormat.RESET);
                            }
                            // For each drawn line this rescans the visible window and adds to
                            // visibleLines each enabled ValueCopy that is recent or shown with the
                            // chat open, so the indent below reflects all badge lines on screen.
                            for (int other = 0; other + this.scrollOffset < this.chatLines.size(); ++other) {
                                if (other >= getChatWidth() / 9) {
                                    break;
                                }
                                ListEntry otherLine = this.chatLines.get(other + this.scrollOffset);
                                // 10 - age / 20 > 1 holds only for ages under 180, so badges stop
                                // 20 ticks before the text finishes fading.
                                if (!chatOpen && !(10.0D - (updateCounter - otherLine.slotIndex) / 20.0D > 1.0D)) {
                                    continue;
                                }
                                if (otherLine instanceof ValueCopy) {
                                    ValueCopy copy = (ValueCopy) otherLine;
                                    if (copy.enabled && !this.visibleLines.contains(otherLine)) {
                                        this.visibleLines.add(otherLine);
                                    }
                                }
                            }
                            // Badge lines are indented by 16 units to leave room for the circle;
                            // the colour passes through getLineColor, which applies the opacity
                            // percentage and the fade.
                            this.client.fontRenderer.drawStyledString(formatted ? options.formatText(text) : text, 0.0F + (this.visibleLines.contains(line) ? 16.0F : 0.0F), y - 8, this.getLineColor(formatted ? options.volumeOption.getColor() : 16777215 + (alpha << 24)), options.hudOption.isEnabled());
                            GL11.glDisable(GL11.GL_ALPHA_TEST);
                        }
                    }
                }
            }
            if (chatOpen) {
                int fontHeight = this.client.fontRenderer.lineHeight;
                GL11.glTranslatef(-3.0F, 0.0F, 0.0F);
                // Same scrollbar arithmetic as in renderChat, with the drawn count taken from this
                // loop.
                int totalHeight = lineTotal * fontHeight + lineTotal;
                int drawnHeight = drawnLines * fontHeight + drawnLines;
                int barOffset = this.scrollOffset * drawnHeight / lineTotal;
                int barHeight = drawnHeight * drawnHeight / totalHeight;
                if (totalHeight != drawnHeight) {
                    int barAlpha = barOffset > 0 ? 170 : 96;
                    int barColor = this.scrolledToBottom ? 13382451 : 3355562;
                    drawRect(0.0F, -barOffset, 2.0F, -barOffset - barHeight, barColor + (barAlpha << 24));
                    drawRect(2.0F, -barOffset, 1.0F, -barOffset - barHeight, 13421772 + (barAlpha << 24));
                }
            }
            // Badges are placed by a separate row walk that uses the same window and age test,
            // moving badgeY up one font line for each counted row.
            int badgeY = 0;
            for (int row = 0; row + this.scrollOffset < this.chatLines.size(); ++row) {
                if (row >= getChatWidth() / 9) {
                    break;
                }
                ListEntry line = this.chatLines.get(row + this.scrollOffset);
                if (!chatOpen & !(10.0D - (updateCounter - line.slotIndex) / 20.0D > 1.0D)) {
                    continue;
                }

                badgeY -= GameClient.getInstance().fontRenderer.lineHeight;
                if (line instanceof ValueCopy) {
                    ValueCopy copy = (ValueCopy) line;
                    if (copy.enabled) {
                        // With hudOption on, a black copy is drawn first at a slight offset as a
                        // shadow; the x position moves right while the chat screen is open.
                        if (options.hudOption.isEnabled()) {
                            GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
                            CircleRenderer.draw(this.circleTexture, this.isChatScreenOpen() ? 4.105F : 1.5F, (float) badgeY + 1.5F, 14.0F, 6.9F);
                        }

                        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                        CircleRenderer.draw(this.circleTexture, this.isChatScreenOpen() ? 4.105F : 1.3F, (float) badgeY + 0.9F, 14.0F, 6.9F);
                    }
                }
            }
            GL11.glPopMatrix();
        }
    }

    /**
     * Id 0 means no earlier lines are replaced.
     */
    public final void printMessage(TagCollection message) {
        this.printMessageWithId(message, 0);
    }

    /**
     * Maps a 0..1 setting to 20..180 GUI units: 0.5 gives 100.
     */
    public static int scaledHeight(float fraction) {
        return MathHelper.floorFloat(fraction * 160.0F + 20.0F);
    }

    public final boolean isChatScreenOpen() {
        return this.client.currentScreen instanceof ChatEntryScreen;
    }

    /**
     * Rebuilds chatLines from messageHistory, oldest first so the newest ends at index 0. It
     * passes relayout so nothing is stored twice, and each message keeps its original counter and
     * thus its age.
     */
    public final void redrawAll() {
        this.chatLines.clear();
        this.visibleLines.clear();
        this.resetScroll();

        for (int i = this.messageHistory.size() - 1; i >= 0; --i) {
            ListEntry entry = this.messageHistory.get(i);
            TagCollection component = entry.handler;
            int id = entry.weight;
            this.addWrappedLine(component, id, entry.slotIndex, true);
        }

    }

    /**
     * Other names the HUD modules use for redrawAll, printMessage, isChatScreenOpen, scaledWidth
     * and scaledHeight.
     */
    public final void tick() {
        this.redrawAll();
    }

    // the same relayout, under the name that a profile switch calls once the new settings are loaded
    public final void getText() {
        this.redrawAll();
    }

    public final void addLine(TagCollection message) {
        this.printMessage(message);
    }

    public final void add(TagCollection message) {
        this.printMessage(message);
    }

    public final boolean isVisible() {
        return this.isChatScreenOpen();
    }

    public static int getLineWidth(float fraction) {
        return scaledWidth(fraction);
    }

    public static int getLineHeight(float fraction) {
        return scaledHeight(fraction);
    }

    /**
     * Consecutive repeats are stored once: sending "a" twice leaves one entry, but "a", "b", "a"
     * leaves three.
     */
    public final void addToHistory(String message) {
        if (this.sentHistory.isEmpty() || !this.sentHistory.get(this.sentHistory.size() - 1).equals(message)) {
            this.sentHistory.add(message);
        }

    }

    /**
     * Removes every display line with this id from chatLines and visibleLines, but only the first,
     * and so newest, history entry with it, matching one stored entry per message.
     */
    private void resetScrollById(int id) {
        Iterator iterator = this.chatLines.iterator();

        Iterator historyIterator;
        while (iterator.hasNext()) {
            ListEntry entry = (ListEntry) iterator.next();
            if (entry.weight == id) {
                iterator.remove();
                this.visibleLines.remove(entry);
            }
        }

        historyIterator = this.messageHistory.iterator();

        while (historyIterator.hasNext()) {
            ListEntry entry = (ListEntry) historyIterator.next();
            if (entry.weight == id) {
                historyIterator.remove();
                break;
            }
        }

    }

    /**
     * Wraps message to the chat width and stores it. When id is not 0, the lines of the earlier
     * message with that id are removed first, so the new one takes their place.
     */
    private void addWrappedLine(TagCollection message, int id, int updateCounter, boolean relayout) {
        if (id != 0) {
            this.resetScrollById(id);
        }

        // Wrap width in unscaled text units: a width of 320 at scale 0.5 allows 640.
        int maxWidth = MathHelper.floorFloat(getVisibleHeight() / getChatScale());
        int lineWidth = 0;
        NamedTag current = new NamedTag(LiteralStrings.strings[139]);
        List list = Lists.newArrayList();
        ArrayList parts = Lists.newArrayList(message);
        NamedTag tag;
        boolean closeLine;
        // Only the line built first carries the message's enabled flag; later lines start as new
        // tags that are not flagged here, so a badge marks one line of a wrapped message.
        if (message instanceof NamedTag && (tag = (NamedTag) message).enabled) {
            closeLine = true;
            current.enabled = true;
        }

        int index;
        String text;
        TagCollection part;
        for (index = 0; index < parts.size(); ++index) {
            part = (TagCollection) parts.get(index);
            // Each part is localized before it is measured, so widths match the drawn text.
            text = localize(part.getType().getName() + part.getPath());
            int partWidth = this.client.fontRenderer.getStringWidth(text);
            NamedTag piece;
            (piece = new NamedTag(text)).setStyle(part.getType().getKey());

            closeLine = false;
            // For a part that overflows, the fitting prefix stays on this line and the rest
            // becomes a new part right after it, so the next iteration starts that rest on a fresh
            // line.
            if (lineWidth + partWidth > maxWidth) {
                String fitting;
                String overflow;
                if ((overflow = (fitting = this.client.fontRenderer.trimToWidth(text, maxWidth - lineWidth, false)).length() < text.length() ? text.substring(fitting.length()) : null) != null && overflow.length() > 0) {
                    int breakIndex;
                    // If the prefix contains the separator string, the break moves back to its
                    // last occurrence, provided the text before it has nonzero width.
                    if ((breakIndex = fitting.lastIndexOf(LiteralStrings.strings[179])) >= 0 && this.client.fontRenderer.getStringWidth(text.substring(0, breakIndex)) > 0) {
                        fitting = text.substring(0, breakIndex);
                        overflow = text.substring(breakIndex);
                    }

                    NamedTag rest;
                    (rest = new NamedTag(overflow)).setStyle(part.getType().getKey());
                    parts.add(index + 1, rest);
                }
                partWidth = this.client.fontRenderer.getStringWidth(fitting);
                (piece = new NamedTag(fitting)).setStyle(part.getType().getKey());
                closeLine = true;
            }

            // A piece that still does not fit closes the line without being appended.
            if (lineWidth + partWidth <= maxWidth) {
                lineWidth += partWidth;
                current.append(piece);
            } else {
                closeLine = true;
            }

            // closeLine is set for any overflowing part, so the line ends after the fitted prefix
            // even if some space remains.
            if (closeLine) {
                list.add(current);
                lineWidth = 0;
                current = new NamedTag(LiteralStrings.strings[139]);
            }
        }

        // The open line is added last, so a message yields at least one display line.
        list.add(current);
        boolean chatOpen = this.isChatScreenOpen();
        Iterator iterator = list.iterator();

        // Lines are inserted at index 0 in order, so the first wrapped line ends up highest on
        // screen and the last one on the bottom row.
        while (iterator.hasNext()) {
            NamedTag lineTag = (NamedTag) iterator.next();
            ListEntry entry;
            // Exactly one entry is inserted per line: the flagged copy for an enabled line and a
            // plain ListEntry otherwise.
            ValueCopy copy = ValueCopy.copyOf(entry = new ListEntry(updateCounter, lineTag, id));
            if (lineTag.enabled) {
                closeLine = true;
                copy.enabled = true;
                this.chatLines.add(0, copy);
            }

            if (!lineTag.enabled) {
                this.chatLines.add(0, new ListEntry(updateCounter, lineTag, id));
            }

            // While the chat is open and scrolled up, each new line raises scrollOffset by one so
            // the lines being read stay in place; scrollBy clamps the result.
            if (chatOpen && this.scrollOffset > 0) {
                this.scrolledToBottom = true;
                this.scrollBy(1);
            }
        }

        ScrollingHud options = ClientMain.getInstance().settings.renderOptions;
        // Unless the lineCount option lifts the cap, the oldest lines beyond 100 are dropped from
        // the end, and from visibleLines too.
        while (this.chatLines.size() > 100 && !options.lineCount.isEnabled()) {
            this.visibleLines.remove(this.chatLines.remove(this.chatLines.size() - 1));
        }

        // A true relayout means the call is re-laying out a stored message, which must not be stored
        // again.
        if (!relayout) {
            this.messageHistory.add(0, new ListEntry(updateCounter, message, id));

            while (this.messageHistory.size() > 100 && !options.lineCount.isEnabled()) {
                this.messageHistory.remove(this.messageHistory.size() - 1);
            }
        }

        // Records this message's line count so the fade applies to exactly its lines.
        this.setLines(list);
    }

    /**
     * Resetting openProgress restarts the fade-in for this message; the message name is also
     * logged after a fixed prefix.
     */
    public final void printMessageWithId(TagCollection message, int id) {
        this.openProgress = 0.0F;
        InGameHud gui;
        this.addWrappedLine(message, id, (gui = this.client.hud).updateCounter, false);
        logger.info(StringTable7.strings[372] + message.getName());
    }

    /**
     * Combines the fade with opacityScale as a percentage: alpha 200 at fadeFactor 0.5 and 100
     * percent gives 100, and outside the fade, 200 at 50 percent gives 100.
     */
    private int getLineColor(int color) {
        ClientMain main;
        ScrollingHud options = (main = ClientMain.getInstance()).settings.renderOptions;
        if (this.fading && this.hoveredLine <= this.lineCount) {
            int alpha;
            return color & 0xFFFFFF | (int) ((alpha = color >>> 24) * this.fadeFactor * options.opacityScale.getFloatValue() / 100.0F) << 24;
        } else {
            int alpha = (int) ((color >>> 24) * options.opacityScale.getFloatValue() / 100.0F);
            return new Color(color >> 16 & 255, color >> 8 & 255, color & 255, alpha).getRGB();
        }
    }

    /**
     * The custom size applies only when the options are enabled and scrollable; otherwise the size
     * comes from gameSettings.
     */
    private int getVisibleHeight() {
        ClientMain main;
        ScrollingHud options;
        // The custom width is used as given; otherwise maxHeight passes through scaledWidth, so
        // 1.0 gives 320.
        if ((options = (main = ClientMain.getInstance()).settings.renderOptions).isEnabled() && (options.active)) {
            return options.chatWidth.getIntegerValue();
        } else {
            return scaledWidth(this.client.gameSettings.maxHeight);
        }
    }

    /**
     * Returns the chat's height in GUI units, which callers divide by 9 for the row count; the
     * open and closed chat use separate settings, and 0.5 gives 100 units, or 11 rows.
     */
    public final int getChatWidth() {
        ClientMain main;
        ScrollingHud options;
        if ((options = (main = ClientMain.getInstance()).settings.renderOptions).isEnabled() && (options.active)) {
            return this.isChatScreenOpen() ? options.chatMaxWidth.getIntegerValue() : options.chatMinWidth.getIntegerValue();
        } else {
            return scaledHeight(this.isChatScreenOpen() ? this.client.gameSettings.chatWidthOpen : this.client.gameSettings.chatWidthClosed);
        }
    }

    /**
     * Same as printMessageWithId with id 0, without the log line.
     */
    public final void addMessageSilently(TagCollection message) {
        this.openProgress = 0.0F;
        InGameHud gui;
        this.addWrappedLine(message, 0, (gui = this.client.hud).updateCounter, false);
    }

    /**
     * Maps 0..1 to 40..320 units: 0.5 gives 180.
     */
    public static int scaledWidth(float fraction) {
        return MathHelper.floorFloat(fraction * 280.0F + 40.0F);
    }

    /**
     * Returns the tag under the mouse in the open chat, or null. The mouse position is divided by
     * the GUI scale factor, offset, then divided by the chat scale to give a column and row in
     * unscaled text units, and the row picks a line counted from scrollOffset.
     */
    public final TagCollection getComponentAt(int mouseX, int mouseY) {
        if (!this.isChatScreenOpen()) {
            return null;
        } else {
            MipLevelSize resolution = new MipLevelSize(this.client, this.client.width, this.client.height);
            int scaleFactor = resolution.scaleFactor;
            float scale = this.getChatScale();
            int x = mouseX / scaleFactor - 2;
            int y = mouseY / scaleFactor - 28;
            ClientMain main;
            ScrollingHud options;
            if ((options = (main = ClientMain.getInstance()).settings.renderOptions).isEnabled() && (options.active)) {
                float[] position = options.clampPosition(resolution, true);
                // With custom options, the position comes from clampPosition and the options' own
                // scale, and y is measured from the bottom of the scaled screen plus
                // scrollOffsetY.
                x = (int) ((float) (mouseX / scaleFactor) / options.getScale() - position[0]);
                y = (int) ((float) (mouseY / scaleFactor) / options.getScale() - (float) (this.client.height / scaleFactor) / options.getScale() + options.scrollOffsetY + position[1]);
            } else if (!options.isEnabled() && (options.active)) {
                // Mirrors the scrollSetting shift used in the draw offset.
                y = (int) ((float) y - options.scrollSetting.getFloatValue());
            }

            int column = MathHelper.floorFloat((float) x / scale);
            int row = MathHelper.floorFloat((float) y / scale);
            if (column >= 0 && row >= 0) {
                int min = Math.min(getChatWidth() / 9, this.chatLines.size());
                // The height limit includes one spacer unit per line, so 10 lines at font height 9
                // give 100.
                if (column <= MathHelper.floorFloat(this.getVisibleHeight() / this.getChatScale()) && row < this.client.fontRenderer.lineHeight * min + min) {
                    int index;
                    if ((index = row / this.client.fontRenderer.lineHeight + this.scrollOffset) >= 0 && index < this.chatLines.size()) {
                        ListEntry line = this.chatLines.get(index);
                        int offset = 0;

                        // Piece widths are summed, and the first piece whose running end passes
                        // the column is returned: widths 30 and 40 with column 50 give the second
                        // piece.
                        for (Object o : line.handler) {
                            Object element;
                            TagCollection component;
                            if ((component = (TagCollection) (element = o)) instanceof NamedTag) {
                                NamedTag tag = (NamedTag) component;
                                offset += this.client.fontRenderer.getStringWidth(localize(tag.tagName));
                                if (offset > column) {
                                    return component;
                                }
                            }
                        }

                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Scrolls back to the newest line.
     */
    public final void resetScroll() {
        this.scrollOffset = 0;
        this.scrolledToBottom = false;
    }

    /**
     * With a fadeSpeed of 10, progress grows by 0.005 per millisecond, so a fade-in takes 200 ms.
     */
    private void updateOpenAnimation(long elapsed) {
        if (this.openProgress < 1.0F) {
            ClientMain main;
            this.openProgress += 0.001F * (main = ClientMain.getInstance()).settings.renderOptions.fadeSpeed.getFloatValue() / 2.0F * elapsed;
        }

        this.openProgress = clamp(this.openProgress, 0.0F, 1.0F);
    }

    /**
     * Clamps to 0..1; every call here passes those bounds.
     */
    private static float clamp(float value, float min, float max) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }

    /**
     * Empties every list, including the sent history; scrollOffset is left unchanged.
     */
    public final void clearLines() {
        this.chatLines.clear();
        this.messageHistory.clear();
        this.sentHistory.clear();
        this.visibleLines.clear();
    }

    /**
     * Skips translation while the noTranslate setting is on.
     */
    private static String localize(String text) {
        return GameClient.getInstance().gameSettings.noTranslate ? text : ChatFormat.translate(text);
    }

    /**
     * The upper limit is the line count minus the row count, and when that is negative the second
     * check settles at 0. Example: 50 lines, 20 rows and offset 28 plus 5 give 30; with 10 lines
     * any scroll gives 0 and clears scrolledToBottom.
     */
    public final void scrollBy(int amount) {
        this.scrollOffset += amount;
        int size = this.chatLines.size();
        int offset = this.scrollOffset;
        if (offset > size - getChatWidth() / 9) {
            this.scrollOffset = size - getChatWidth() / 9;
        }

        if (this.scrollOffset <= 0) {
            this.scrollOffset = 0;
            this.scrolledToBottom = false;
        }

    }

    /**
     * The custom scale is a percentage, so 75 gives 0.75; otherwise textScale is used directly.
     */
    private float getChatScale() {
        ClientMain main;
        ScrollingHud options;
        if ((options = (main = ClientMain.getInstance()).settings.renderOptions).isEnabled() && (options.active)) {
            return options.chatScale.getFloatValue() / 100.0F;
        } else {
            return this.client.gameSettings.textScale;
        }
    }

    /**
     * Returns its argument unchanged; the caller ignores the result.
     */
    private List<NamedTag> setLines(List<NamedTag> list) {
        this.lineCount = list.size() - 1;
        return list;
    }

}
