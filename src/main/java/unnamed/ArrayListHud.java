/*
 * Draws the objective in display slot 1 as a movable HUD list, with one name-and-score row per
 * entry and an optional title, background, outline and frame. Two registered listeners feed
 * drawList: renderPanel passes the live objective, and renderModule passes a throwaway two-entry
 * preview when the slot is empty. Layout and colours come from the ConfigOption fields built in
 * the constructor, and the static renderStage can override the side the list hangs from. Each draw
 * reports its measured width and height back through setSize.
 */
package unnamed;

import java.util.Collection;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class ArrayListHud extends LayoutElement {

   private ConfigOption boxEnabled;
   private ConfigOption shadowColor;
   private ConfigOption outlineColor;
   private ConfigOption offset;
   private ConfigOption tagColor;
   private ConfigOption backgroundColor;
   private ConfigOption rightAlign;
   private ConfigOption borderEnabled;
   private ConfigOption accentEnabled;
   private ConfigOption compactMode;
   /**
    * Compiled once in the constructor; stripColorCodes removes every match of it from names and
    * titles in compact mode.
    */
   private Pattern colorCodePattern;
   private ConfigOption tagEnabled;
   private ConfigOption shadow;
   private ConfigOption boxWidth;
   /**
    * Static, so shared by all instances: FIRST defers to the rightAlign option, SECOND forces
    * right alignment and any other stage forces left alignment.
    */
   public static RenderStage renderStage = RenderStage.FIRST;

   /**
    * Fires on ValueHolder events. It only draws when slot 1 is empty, so it never overlaps
    * renderPanel, which only draws when the slot is filled.
    */
   public final void renderModule(ValueHolder event) {
      if(this.isEnabled()) {
         // Draws a placeholder board only while no objective occupies display slot 1
         if(ClientInstance.world.registry.chars[1] == null) {
            GL11.glPushMatrix();
            this.applyPosition(event.value);
            GL11.glTranslatef(this.isRightAligned()?-12.0F:2.0F, this.offsetY, 0.0F);
            // A fresh board and objective are built on every call and are not kept, so the preview
            // always shows exactly these two entries.
            ItemRegistry2 previewBoard = new ItemRegistry2();
            ValueNotifier previewObjective = new ValueNotifier(previewBoard, LiteralStrings.strings[683], ScoreCriteria.DEFAULT);
            previewObjective.setLabel(new StringBuilder().append(ChatColor.RED).append(LiteralStrings.strings[139]).append(ChatColor.EMPHASIS).append(StringConstants.strings[523]).append(ChatColor.ACCENT).append(LiteralStrings.strings[139]).append(ChatColor.EMPHASIS).append(StringConstants.strings[524]).toString());
            previewBoard.addEntry(StringTable10.strings[79], previewObjective);
            previewBoard.addEntry(StringTable10.strings[80], previewObjective);
            int width = event.value.width;
            int height = event.value.height;
            this.getLabelScale();
            // Runs inside the push/pop pair so that the position and side translation do not leak
            // into later rendering.
            this.drawList(previewObjective, ClientInstance.fontRenderer);
            GL11.glPopMatrix();
         }
      }
   }

   /**
    * Read separately by each render path and several times inside drawList, so all of them agree
    * for the current value of renderStage.
    */
   private boolean isRightAligned() {
      return renderStage == RenderStage.FIRST?((Boolean)this.rightAlign.getValue()).booleanValue():(renderStage == RenderStage.SECOND?true:false);
   }

   /**
    * Fires on ContentHolder events. When editorOnly is set, it draws only while the grid overlay
    * screen is open.
    */
   public final void renderPanel(ContentHolder event) {
      if(this.isEnabled()) {
         if(!this.editorOnly || ClientInstance.currentScreen instanceof GridOverlayScreen) {
            GL11.glPushMatrix();
            this.applyPosition(event.contents);
            GL11.glTranslatef(this.isRightAligned()?-12.0F:2.0F, this.offsetY, 0.0F);
            ValueNotifier objective;
            // An empty slot skips the drawing, but the matrix is still popped below, keeping the
            // GL stack balanced.
            if((objective = ClientInstance.world.registry.chars[1]) != null) {
               int width = event.contents.width;
               int height = event.contents.height;
               this.getLabelScale();
               this.drawList(objective, ClientInstance.fontRenderer);
            }

            GL11.glPopMatrix();
         }
      }
   }

   /**
    * Null input returns null rather than throwing.
    */
   private String stripColorCodes(String text) {
      return text == null?null:this.colorCodePattern.matcher(text).replaceAll(LangStrings.strings[112]);
   }

   public ArrayListHud() {
      super(StringConstants.strings[517]);
      this.colorCodePattern = Pattern.compile(LangStrings.strings[443]);
      this.setBaseAlignment(Anchor.NONE);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue(LangStrings.strings[333]);
      this.offset = (new ConfigOption(this, LiteralStrings.strings[412])).setValue(Boolean.valueOf(true));
      this.accentEnabled = (new ConfigOption(this, LangStrings.strings[341])).setValue(Float.valueOf(4.0F)).setRange(Float.valueOf(0.0F), Float.valueOf(10.0F)).setSuffix(LiteralStrings.strings[418]).setDefaultValue(Priorities.DEFAULT);
      this.borderEnabled = (new ConfigOption(this, LiteralStrings.strings[414])).setValue(Boolean.valueOf(false));
      // The lambda is evaluated later, so it sees the current border setting and not the one at
      // construction time.
      this.boxWidth = (new ConfigOption(this, LiteralStrings.strings[416])).setValue(Float.valueOf(1.0F)).setRange(Float.valueOf(0.25F), Float.valueOf(3.0F)).setSuffix(LiteralStrings.strings[418]).setDefaultValue(Priorities.DEFAULT).setCondition(() -> {
         return this.borderEnabled.getBooleanValue();
      });
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue(LiteralStrings.strings[841]);
      this.rightAlign = (new ConfigOption(this, StringConstants.strings[518])).setValue(Boolean.valueOf(true));
      this.tagEnabled = (new ConfigOption(this, StringConstants.strings[519])).setValue(Boolean.valueOf(true));
      this.shadow = (new ConfigOption(this, LiteralStrings.strings[842])).setValue(Boolean.valueOf(false));
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue(LiteralStrings.strings[846]).setCondition(() -> {
         if(!this.offset.getBooleanValue() && !this.borderEnabled.getBooleanValue() && !this.compactMode.getBooleanValue() && this.rightAlign.getBooleanValue()) {
            return false;
         }
         return true;
      });
      this.compactMode = (new ConfigOption(this, LiteralStrings.strings[847])).setValue(Boolean.valueOf(false)).setDefaultValue(Priorities.DEFAULT);
      this.boxEnabled = (new ConfigOption(this, LiteralStrings.strings[529])).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setDefaultValue(Priorities.DEFAULT).setCondition(() -> {
         return this.compactMode.getBooleanValue();
      });
      this.shadowColor = (new ConfigOption(this, StringConstants.strings[520])).setValue(Integer.valueOf(-43691)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setCondition(() -> {
         return this.rightAlign.getBooleanValue()?false:true;
      });
      this.outlineColor = (new ConfigOption(this, StringConstants.strings[521])).setValue(Integer.valueOf(1610612736)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setCondition(() -> {
         return this.offset.getBooleanValue() && this.tagEnabled.getBooleanValue();
      });
      this.backgroundColor = (new ConfigOption(this, LiteralStrings.strings[425])).setValue(Integer.valueOf(1342177280)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setCondition(() -> {
         return this.offset.getBooleanValue();
      });
      this.tagColor = (new ConfigOption(this, LiteralStrings.strings[427])).setValue(Integer.valueOf(-2147483648)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setCondition(() -> {
         return this.borderEnabled.getBooleanValue();
      });
      String description = StringConstants.strings[522];
      ArrayListHud self = this;
      this.description = description;
      // The two listeners split the work: renderModule draws the preview and renderPanel draws the
      // live list.
      this.registerListener(ValueHolder.class, this::renderModule);
      this.registerListener(ContentHolder.class, this::renderPanel);
      this.setActive(true);
   }

   /**
    * Rows are stacked upward from the translated origin, with the title above the top row. Nothing
    * is drawn and the size is left unchanged when there are more than 15 entries.
    */
   private void drawList(ValueNotifier objective, UnicodeFontRenderer2 fontRenderer) {
      GL11.glEnable(GL11.GL_BLEND);
      ItemRegistry2 scoreboard = objective.owner;
      Collection scores = scoreboard.getEntries(objective);
      boolean rightAligned = this.isRightAligned();
      boolean compact = this.compactMode.getBooleanValue();
      if(scores.size() <= 15) {
         int maxWidth = fontRenderer.getStringWidth(objective.label);
         // Taken from the title width before the loop widens maxWidth, so short titles still get
         // 16 pixels of padding.
         int minWidth = maxWidth + 16;

         for(ObservableCounter score : (Collection<ObservableCounter>)scores) {
            NamedEntry team = scoreboard.getEntry(score.label);
            // Built only for measuring; the row that is actually drawn splits the name and the
            // points into two strings.
            String line = NamedEntry.getDescription(team, score.label) + LangStrings.strings[386] + ChatColor.RED + score.value;
            maxWidth = Math.max(maxWidth, fontRenderer.getStringWidth(line));
         }

         int index = 0;
         float listWidth = 0.0F;
         // With accent 4, this is -4 + 4 = 0; with accent 10, rectangles extend 6 pixels further
         // right.
         float extraWidth = this.isRightAligned()?-4.0F + this.accentEnabled.getFloatValue():0.0F;

         for(ObservableCounter score : (Collection<ObservableCounter>)scores) {
            NamedEntry team = scoreboard.getEntry(score.label);
            String name = NamedEntry.getDescription(team, score.label);
            String pointsText = LiteralStrings.strings[139] + score.value;
            ++index;
            // Rows go up: with lineHeight 9, the first entry sits at y -9 and the second at y -18.
            int y = 0 - index * fontRenderer.lineHeight;
            int right;
            // For example, with maxWidth 60 and a title width of 40, right = 69, which beats
            // minWidth 56; with maxWidth 50 equal to the title width, 59 < 66, so right becomes
            // 66.
            if((right = maxWidth + 3 + 6) < minWidth) {
               right = minWidth;
            }

            if(this.offset.getBooleanValue()) {
               ScreenDrawer.drawRect(-2 + (rightAligned?14:0), y, right + extraWidth, y + fontRenderer.lineHeight, this.backgroundColor.getColor());
            }

            // Left-aligned this is right + 2; right-aligned with accent 4 it is right - 12. Every
            // row yields the same value, so the last assignment stands.
            listWidth = right - (-2.0F + (rightAligned?18.0F - this.accentEnabled.getFloatValue():0.0F));
            GL11.glEnable(GL11.GL_BLEND);
            // A colour of -1 is opaque white. Compact mode strips codes and uses the boxEnabled
            // colour instead.
            fontRenderer.renderString(compact?this.stripColorCodes(name):name, 0.0F + (rightAligned?14.0F + ((Float)this.accentEnabled.getValue()).floatValue() / 2.0F:0.0F), y, compact?this.boxEnabled.getColor():-1, ((Boolean)this.shadow.getValue()).booleanValue());
            // Points are drawn only on the left-aligned layout, right-justified to end 2 pixels
            // before the row's right edge.
            if(!rightAligned) {
               fontRenderer.renderString(pointsText, (float)(right - fontRenderer.getStringWidth(pointsText) - 2), (float)y, this.shadowColor.getColor(), ((Boolean)this.shadow.getValue()).booleanValue());
            }

            // The title row is drawn above the last entry
            if(index == scores.size()) {
               String title = objective.label;
               if(this.offset.getBooleanValue()) {
                  if(this.tagEnabled.getBooleanValue()) {
                     // The outline strip covers the title line directly above the 1-pixel gap
                     // drawn next.
                     ScreenDrawer.drawRect(-2 + (rightAligned?14:0), y - fontRenderer.lineHeight - 1, right + extraWidth, y - 1, this.outlineColor.getColor());
                  }

                  ScreenDrawer.drawRect(-2 + (rightAligned?14:0), y - 1, right + extraWidth, y, this.backgroundColor.getColor());
               }

               if(this.tagEnabled.getBooleanValue()) {
                  fontRenderer.renderString(compact?this.stripColorCodes(title):title, 0 + maxWidth / 2 - fontRenderer.getStringWidth(title) / 2 + (rightAligned?12.0F + ((Float)this.accentEnabled.getValue()).floatValue() / 2.0F:0.0F), y - fontRenderer.lineHeight, compact?this.boxEnabled.getColor():-1, ((Boolean)this.shadow.getValue()).booleanValue());
               }

               // Blending is switched off only after the title row; the earlier rows re-enable it
               // before each string.
               GL11.glDisable(GL11.GL_BLEND);
            }
         }

         int frameRight;
         if((frameRight = maxWidth + 3 + 6) < minWidth) {
            frameRight = minWidth;
         }

         if(this.borderEnabled.getBooleanValue()) {
            float borderWidth = this.boxWidth.getFloatValue();
            // Spans from the top of the title area, n rows plus 10 pixels up, down to the origin,
            // with each side widened by the border width.
            ScreenDrawer.drawFrame(-2 + (rightAligned?14:0) - borderWidth, -(scores.size() * fontRenderer.lineHeight + 10) - borderWidth, frameRight + borderWidth + extraWidth, borderWidth + 0.0F, borderWidth, this.tagColor.getColor());
         }

         // With 2 entries, lineHeight 9 and tag on, the height is 28. An empty list still reports
         // 10 or 1 pixels tall and a width of 0, since no row ran.
         this.setSize(listWidth, scores.size() * fontRenderer.lineHeight + (this.tagEnabled.getBooleanValue()?10:1));
      }
   }

}
