/*
 * Frames the game's chat panel as a HUD element. While an ItemListScreen is open and no recent
 * chat line shows, it draws a sample chat box in the panel's place. Three event listeners share
 * the work. Each render event counts chat lines added within the last 200 ticks, stores that count
 * in visibleCount, draws the real chat and resizes the element. The value-holder event reads that
 * stored count and draws the sample when it is zero under an ItemListScreen, and each tick drops
 * pendingTimes entries older than 250 ms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class ScrollingHud extends LayoutElement {
   /**
    * Maps sixteen option values to ChatColor constants; filled once in the constructor and read by
    * getCachedModule.
    */
   private Map<String, ChatColor> entries;
   /**
    * Compiled once in the constructor and applied by stripColorCodes to each text it receives.
    */
   private Pattern colorCodePattern;
   /**
    * Times in milliseconds, as System.currentTimeMillis returns them; pruneOldEntries drops any
    * older than 250 ms on each tick.
    */
   public List<Long> pendingTimes;
   /**
    * Count of recent chat lines from the last renderEntries call; zero until the first render, and
    * renderScrollingText draws its sample only while it is zero.
    */
   private int visibleCount;
   /**
    * Two pairs, each shown as one line of the sample chat box, in array order.
    */
   private String[][] defaultPairs;
   public ConfigOption selectedKey;
   public ConfigOption enabledSetting;
   public ConfigOption stateSetting;
   public ConfigOption hideSetting;
   public ConfigOption hideDelay;
   public ConfigOption fadeSetting;
   public ConfigOption hudStyle;
   public ConfigOption labelSetting;
   public ConfigOption modeSetting;
   public ConfigOption spacingSetting;
   public ConfigOption borderSetting;
   public ConfigOption shadowSetting;
   public ConfigOption outlineSetting;
   public ConfigOption outlineColor;
   public ConfigOption widthSetting;
   public ConfigOption heightSetting;
   public ConfigOption offsetSetting;
   public ConfigOption fontSetting;
   public ConfigOption opacitySetting;
   public ConfigOption scaleSetting;
   public ConfigOption maxItemsSetting;
   /** The options under the names that the chat panel reads. */
   public ConfigOption chatWidth, chatMaxWidth, chatMinWidth, chatScale, scrollSetting, chatScaleOption, opacityScale, fadeSpeed,
         chatHeightOption, chatOption, chatColor, bloomOption, volumeOption, hudOption, previousRequest, sessionOption, lineCount;
   /** The input block and the scroll offset that the chat panel reads; the code sets neither. */
   public boolean blockedInput;
   public float scrollOffsetY;

   public final ChatColor getCachedModule() {
      // A HashMap lookup by the selected value; the option also offers one extra value beyond the
      // sixteen keys, and any value that is not a key yields null.
      return this.entries.get(this.selectedKey.getStringValue());
   }

   /**
    * While the chat screen is open heightSetting caps the lines; otherwise maxItemsSetting does.
    */
   private int getMaxVisible() {
      return this.layoutTemplate.currentScreen instanceof ChatEntryScreen ? (Integer)this.heightSetting.getValue() : (Integer)this.maxItemsSetting.getValue();
   }

   public final String stripColorCodes(String text) {
      // Null passes through as null; otherwise every match of the pattern is replaced by the same
      // table string.
      return text == null ? null : this.colorCodePattern.matcher(text).replaceAll(LangStrings.strings[112]);
   }

   public ScrollingHud() {
      super(StringTable7.strings[672]);
      this.entries = new HashMap();
      this.colorCodePattern = Pattern.compile(LangStrings.strings[443]);
      this.pendingTimes = new ArrayList();
      this.visibleCount = 0;
      this.defaultPairs = new String[][]{{StringTable7.strings[673], StringTable7.strings[674]}, {StringTable7.strings[675], StringTable7.strings[676]}};
      // Anchors the element at the top left and gives it a minimum size before any option exists;
      // pendingVisibility starts false.
      this.setBaseAlignment(Anchor.TOP_LEFT);
      this.setMinSize(0.0F, -26.0F);
      this.pendingVisibility = false;
      // Each option is set up by one fluent chain on a new ConfigOption bound to this element;
      // hudStyle may go from 0.05 to 100 and starts at 100.
      this.hudStyle = (new ConfigOption(this, StringTable7.strings[677])).setValue(Float.valueOf(100.0F)).setRange(Float.valueOf(0.05F), Float.valueOf(100.0F)).setDescription(LiteralStrings.strings[617]).setDefaultValue(Priorities.NORMAL);
      this.stateSetting = (new ConfigOption(this, StringTable7.strings[678])).setValue(Boolean.FALSE).setDefaultValue(Priorities.HIGH);
      this.fadeSetting = (new ConfigOption(this, StringTable7.strings[679])).setValue(Boolean.TRUE).setDefaultValue(Priorities.HIGH);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)LangStrings.strings[333]).setDefaultValue(Priorities.NORMAL);
      this.labelSetting = (new ConfigOption(this, LiteralStrings.strings[412], StringTable7.strings[680])).setValue((Object)LiteralStrings.strings[689]).setStringValues(new String[]{LiteralStrings.strings[689], StringTable8.strings[370], LiteralStrings.strings[688]}).setDefaultValue(Priorities.NORMAL);
      this.shadowSetting = (new ConfigOption(this, StringTable7.strings[681], StringTable7.strings[682])).setValue(Boolean.TRUE).setDefaultValue(Priorities.NORMAL);
      // The condition is a lambda checked each time, so modeSetting is offered only while
      // labelSetting holds a value other than the third of its three choices.
      this.modeSetting = (new ConfigOption(this, LangStrings.strings[343])).setValue((Object)StringTable8.strings[371]).setStringValues(new String[]{StringTable8.strings[371], LiteralStrings.strings[660]}).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
         return !this.labelSetting.getValue().equals(LiteralStrings.strings[688]);
      });
      // Width starts from the chat width that the game settings imply and is bounded to 40..320;
      // like the height options below, it is shown only while the element is enabled, and each
      // change ticks the chat panel.
      this.widthSetting = (new ConfigOption(this, StringTable9.strings[847])).setValue(ChatPanel.getLineWidth(this.layoutTemplate.gameSettings.maxHeight)).setRange(40, 320).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition((BooleanSupplier)this::isEnabled).setListener((value) -> GameClient.getInstance().hud.nameTagRenderer.tick());
      this.heightSetting = (new ConfigOption(this, StringTable7.strings[683])).setValue(ChatPanel.getLineHeight(this.layoutTemplate.gameSettings.chatWidthOpen)).setRange(20, 180).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition((BooleanSupplier)this::isEnabled).setListener((value) -> GameClient.getInstance().hud.nameTagRenderer.tick());
      // maxItemsSetting caps the lines when the chat screen is closed and heightSetting when it is
      // open (see getMaxVisible); both share the 20..180 range.
      this.maxItemsSetting = (new ConfigOption(this, StringTable7.strings[684])).setValue(ChatPanel.getLineHeight(this.layoutTemplate.gameSettings.chatWidthClosed)).setRange(20, 180).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition((BooleanSupplier)this::isEnabled).setListener((value) -> GameClient.getInstance().hud.nameTagRenderer.tick());
      // Accepts any int and starts at Integer.MIN_VALUE; it is offered when modeSetting is, or
      // whenever shadowSetting is true.
      this.spacingSetting = (new ConfigOption(this, LiteralStrings.strings[425])).setValue(Integer.MIN_VALUE).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
         return !this.labelSetting.getValue().equals(LiteralStrings.strings[688]) || (Boolean)this.shadowSetting.getValue();
      });
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)StringTable8.strings[589]).setDefaultValue(Priorities.NORMAL);
      this.borderSetting = (new ConfigOption(this, LiteralStrings.strings[842])).setValue(Boolean.TRUE).setDefaultValue(Priorities.NORMAL);
      this.outlineSetting = (new ConfigOption(this, LiteralStrings.strings[847])).setValue(Boolean.FALSE).setDefaultValue(Priorities.HIGH);
      // -1 as an int has all 32 bits set; the option is offered only while outlineSetting is on.
      this.outlineColor = (new ConfigOption(this, LiteralStrings.strings[529])).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setDefaultValue(Priorities.HIGH).setCondition(() -> {
         return this.outlineSetting.getBooleanValue();
      });
      this.scaleSetting = (new ConfigOption(this, StringTable7.strings[685])).setValue(100.0F).setRange(0.0F, 100.0F).setDescription(LiteralStrings.strings[617]).setDefaultValue(Priorities.NORMAL).setListener((value) -> GameClient.getInstance().hud.nameTagRenderer.tick());
      // Starts at the game's text scale as a percentage, e.g. a text scale of 0.5 gives 50; the
      // render methods divide it by 100 when sizing the element.
      this.opacitySetting = (new ConfigOption(this, StringTable7.strings[686])).setValue(100.0F * this.layoutTemplate.gameSettings.textScale).setRange(0.0F, 100.0F).setDescription(LiteralStrings.strings[617]).setDefaultValue(Priorities.NORMAL).setCondition((BooleanSupplier)this::isEnabled).setListener((value) -> GameClient.getInstance().hud.nameTagRenderer.tick());
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)StringTable7.strings[687]).setDefaultValue(Priorities.HIGH);
      this.hideSetting = (new ConfigOption(this, StringTable7.strings[688])).setValue(Boolean.FALSE).setDefaultValue(Priorities.HIGH);
      // Starts at 8 and is limited to 0.25..10; it is offered only while hideSetting is true.
      this.hideDelay = (new ConfigOption(this, StringTable7.strings[689])).setValue(8.0F).setRange(0.25F, 10.0F).setDefaultValue(Priorities.HIGH).setCondition(() -> {
         return (Boolean)this.hideSetting.getValue();
      });
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)StringTable7.strings[690]);
      this.enabledSetting = (new ConfigOption(this, LangStrings.strings[453])).setValue(Boolean.FALSE).setDefaultValue(Priorities.NORMAL);
      // The map is a HashMap, so its key order is unspecified, and the option list built below
      // takes that order.
      this.entries.put(StringTable7.strings[701], ChatColor.BLACK);
      this.entries.put(StringTable7.strings[702], ChatColor.DARK_BLUE);
      this.entries.put(StringTable7.strings[703], ChatColor.DARK_GREEN);
      this.entries.put(StringTable7.strings[704], ChatColor.DARK_AQUA);
      this.entries.put(StringTable7.strings[705], ChatColor.DARK_RED);
      this.entries.put(StringTable7.strings[706], ChatColor.DARK_PURPLE);
      this.entries.put(StringTable7.strings[707], ChatColor.GOLD);
      this.entries.put(StringTable7.strings[708], ChatColor.GRAY);
      this.entries.put(StringTable7.strings[709], ChatColor.DARK_GRAY);
      this.entries.put(StringTable7.strings[710], ChatColor.BLUE);
      this.entries.put(StringTable7.strings[711], ChatColor.GREEN);
      this.entries.put(StringTable7.strings[712], ChatColor.AQUA);
      this.entries.put(StringTable7.strings[713], ChatColor.RED);
      this.entries.put(StringTable7.strings[714], ChatColor.LIGHT_PURPLE);
      this.entries.put(StringTable7.strings[715], ChatColor.YELLOW);
      this.entries.put(StringTable7.strings[716], ChatColor.WHITE);
      // The key list is copied and one extra value is appended, which is also the default, so the
      // selection list has seventeen entries.
      ArrayList<String> keys = new ArrayList<>(this.entries.keySet());
      keys.add(LiteralStrings.strings[685]);
      this.selectedKey = (new ConfigOption(this, StringTable7.strings[691])).setValue((Object)LiteralStrings.strings[685]).setStringValues(keys.toArray(new String[0])).setCondition(() -> {
         return this.enabledSetting.getBooleanValue();
      });
      this.fontSetting = (new ConfigOption(this, StringTable7.strings[692])).setValue(Boolean.FALSE).setDefaultValue(Priorities.NORMAL).setCondition((BooleanSupplier)this.enabledSetting::getBooleanValue);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)StringTable7.strings[693]).setDefaultValue(Priorities.HIGH).setCondition(() -> {
         return !this.isEnabled();
      });
      // Ranges from -14 to 32 starting at 0 and, like the option above, is offered only while the
      // element is disabled.
      this.offsetSetting = (new ConfigOption(this, StringTable7.strings[694])).setValue(0.0F).setRange(-14.0F, 32.0F).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.HIGH).setCondition(() -> {
         return !this.isEnabled();
      });
      this.currentTitle = StringTable7.strings[695];
      this.setTags(new String[]{StringTable7.strings[696]});
      // Each event type goes to one handler. renderEntries sets visibleCount, which
      // renderScrollingText then reads, so the sample box depends on the last render pass.
      this.registerListener(ValueHolder.class, this::renderScrollingText);
      this.registerListener(RenderEvent.class, this::renderEntries);
      this.registerListener(TickEvent.class, this::pruneOldEntries);
      // These aliases hold the same ConfigOption objects, so a change through either name is seen
      // through both; scaleSetting is reachable under two chat names as well as its own field.
      this.chatWidth = this.widthSetting;
      this.chatMaxWidth = this.heightSetting;
      this.chatMinWidth = this.maxItemsSetting;
      this.chatScale = this.opacitySetting;
      this.scrollSetting = this.offsetSetting;
      this.chatScaleOption = this.opacityScale = this.scaleSetting;
      this.fadeSpeed = this.hudStyle;
      this.chatHeightOption = this.labelSetting;
      this.chatOption = this.modeSetting;
      this.chatColor = this.spacingSetting;
      this.bloomOption = this.outlineSetting;
      this.volumeOption = this.outlineColor;
      this.hudOption = this.borderSetting;
      this.previousRequest = this.selectedKey;
      this.sessionOption = this.enabledSetting;
      this.lineCount = this.stateSetting;
   }

   /** The element's scale, under the name that the chat panel reads. */
   public final float getScale() {
      return this.getLabelScale();
   }

   public final float[] clampPosition(MipLevelSize screen, boolean applyPadding) {
      return this.computePosition(screen, applyPadding);
   }

   /** The chat text with its colour codes taken out, so the custom colour shows. */
   public final String formatText(String text) {
      return this.stripColorCodes(text);
   }

   /** The colour that the player's own name is shown in. */
   public final ChatColor getLabel() {
      return this.getCachedModule();
   }

   public final void pruneOldEntries(TickEvent event) {
      // Removes every time more than 250 ms old; e.g. at 10,000 ms, 9,700 is dropped because it is
      // below 9,750, while 9,800 stays.
      this.pendingTimes.removeIf((time) -> {
         return time < System.currentTimeMillis() - 250L;
      });
   }

   public final void renderEntries(RenderEvent event) {
      if (this.isEnabled()) {
         ChatPanel panel = this.layoutTemplate.hud.nameTagRenderer;
         // Each chat line counts as 9 units in this class, so a chat width of 180 allows 20 lines
         // to be checked.
         int maxLines = panel.getChatWidth() / 9;
         int count = 0;

         // Starts at the panel's scroll offset and stops at the end of chatLines or after maxLines
         // lines, whichever comes first; an empty chat gives a count of zero.
         for(int line = 0; line + this.layoutTemplate.hud.nameTagRenderer.scrollOffset < this.layoutTemplate.hud.nameTagRenderer.chatLines.size() && line < maxLines; ++line) {
            ListEntry entry = this.layoutTemplate.hud.nameTagRenderer.chatLines.get(line + this.layoutTemplate.hud.nameTagRenderer.scrollOffset);
            // only lines added within the last 200 ticks count as visible
            if (entry != null && this.layoutTemplate.hud.updateCounter - entry.slotIndex < 200) {
               // e.g. with updateCounter 1000, a line stamped 850 is 150 ticks old and counts,
               // while one stamped 790 is 210 ticks old and does not.
               ++count;
            }
         }

         this.visibleCount = count;
         // Skipped only when nothing recent shows under an ItemListScreen, which is the case
         // renderScrollingText handles with its sample box.
         if (this.visibleCount != 0 || !(this.layoutTemplate.currentScreen instanceof ItemListScreen)) {
            // The push and the matching pop keep matrix changes made while drawing from reaching
            // later rendering.
            GL11.glPushMatrix();
            this.setTags(event.tags);
            // With the chat screen open the height counts every chat line, not only the recent ones.
            int height = this.layoutTemplate.currentScreen instanceof ChatEntryScreen ? this.layoutTemplate.hud.nameTagRenderer.chatLines.size() * 9 : this.visibleCount * 9;
            // With hideSetting on, the panel is told to fade lines by age; the sample box always
            // passes false instead.
            this.layoutTemplate.hud.nameTagRenderer.renderChatFaded(this.layoutTemplate.hud.updateCounter, this.hideSetting.getBooleanValue());
            // Only the 4 is scaled by opacitySetting/100, not widthSetting. Height is the line
            // height, capped by getMaxVisible and then scaled. E.g. width 320, opacity 50, 10
            // recent lines and a cap of 180 give a width of 322 and a height of min(180, 90) × 0.5
            // = 45.
            this.setOffset((float)(Integer)this.widthSetting.getValue() + 4.0F * (Float)this.opacitySetting.getValue() / 100.0F, (float)Math.min(this.getMaxVisible(), height) * (Float)this.opacitySetting.getValue() / 100.0F);
            GL11.glPopMatrix();
         }
      }
   }

   @Override
   public final void setEnabledState(boolean enabled) {
      // super runs first so the new state is in place before the chat panel is ticked.
      super.setEnabledState(enabled);
      GameClient.getInstance().hud.nameTagRenderer.tick();
   }

   @Override
   public final void refreshListeners() {
      // Same order as setEnabledState: the parent's work first, then a panel tick.
      super.refreshListeners();
      GameClient.getInstance().hud.nameTagRenderer.tick();
   }

   @Override
   public final void registerPendingListeners() {
      // Same order again: the parent registers first, then the panel is ticked.
      super.registerPendingListeners();
      GameClient.getInstance().hud.nameTagRenderer.tick();
   }

   public final void renderScrollingText(ValueHolder event) {
      if (this.isEnabled()) {
         // Draws under the same condition that renderEntries uses to skip drawing, read from the
         // visibleCount it left.
         if (this.visibleCount == 0 && this.layoutTemplate.currentScreen instanceof ItemListScreen) {
            GL11.glPushMatrix();
            this.setTags(event.value);
            // A fresh ChatPanel built on each call holds only the sample lines.
            ChatPanel preview = new ChatPanel(this.layoutTemplate);
            StringBuilder separator = new StringBuilder(StringTable7.strings[697]);

            // While opacity is above zero, grows the separator until its width, scaled by opacity,
            // reaches widthSetting minus 6. A width of 100 stops it at 94 or more.
            while((Float)this.opacitySetting.getValue() > 0.0F && this.layoutTemplate.fontRenderer.getStringWidth(separator.toString()) * (Float)this.opacitySetting.getValue() / 100.0F < (float)(this.widthSetting.getIntegerValue() - 6)) {
               // Appends one piece per pass; without the opacity check, a zero opacity would keep
               // the scaled width at 0 and the loop would never end.
               separator.append(LiteralStrings.strings[183]);
            }

            // The sample has eight lines in all: the separator at top and bottom, a header, one
            // line per default pair, and one repeated line three times.
            preview.addLine(new NamedTag(separator.toString()));
            preview.addLine(new NamedTag(LiteralStrings.strings[139]));
            preview.addLine(new NamedTag(StringTable7.strings[698]));
            preview.addLine(new NamedTag(LiteralStrings.strings[139]));
            String[][] pairs = this.defaultPairs;
            int length = pairs.length;

            for(int index = 0; index < length; ++index) {
               String[] pair = pairs[index];
               // Each pair becomes a prefix, the first item, a joiner and the second item,
               // concatenated into one line.
               preview.addLine(new NamedTag(StringTable7.strings[699] + pair[0] + StringTable7.strings[700] + pair[1]));
            }

            preview.addLine(new NamedTag(LiteralStrings.strings[139]));
            preview.addLine(new NamedTag(separator.toString()));
            // Passing false keeps the sample from fading, whatever hideSetting holds.
            preview.renderChatFaded(this.layoutTemplate.hud.updateCounter, false);
            // Unlike in renderEntries, the 4 added to the width is not scaled. Height is 8 lines ×
            // 9 = 72, capped by getMaxVisible and then scaled; e.g. opacity 50 and a cap of 180
            // give 36.
            this.setOffset((float)(Integer)this.widthSetting.getValue() + 4.0F, (float)Math.min(this.getMaxVisible(), preview.chatLines.size() * 9) * (Float)this.opacitySetting.getValue() / 100.0F);
            GL11.glPopMatrix();
         }

      }
   }
}
