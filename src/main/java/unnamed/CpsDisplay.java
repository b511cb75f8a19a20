/*
 * Draws a HUD element that shows either the player's block coordinates with an optional compass
 * direction, or a user-written text template whose tokens are replaced with live values. The
 * constructor creates the config options and registers three listeners: one for rendering, one for
 * Settings3 events and one for SpellSlot actions. The timestamps list is shared by those
 * listeners. onAction appends to it, and onTick drops entries older than one second, so its size
 * is the recent action count that the template can display. onRender also calls onTick every frame
 * before drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Starts disabled with a minimum size of (-1, 0), and holds its options in fields so the render
 * path can read them on every frame.
 */
public final class CpsDisplay extends LayoutElement {
   private ConfigOption scaleSetting;
   private ConfigOption offsetSetting;
   public ConfigOption textSetting;
   private ConfigOption compactSetting;
   private ConfigOption enabledSetting;
   private ConfigOption clickSetting;
   private ConfigOption arrowSetting;
   /**
    * Holds millisecond times of slot-0 actions. It grows only while the template contains the
    * token at index 75, and onTick prunes it under that same condition.
    */
   private List<Long> timestamps = new ArrayList<>();
   private ConfigOption forceShowSetting;

   /**
    * Prunes by age. At a time of 5000, entries 3900 and 4200 become one entry, because 3900 is
    * below the cutoff of 4000.
    */
   public final void onTick(Settings3 event) {
      if(((String)this.textSetting.getValue()).contains(StringTable4.strings[75])) {
         // keep only the clicks of the last second
         this.timestamps.removeIf(time -> time < System.currentTimeMillis() - 1000L);
      }

   }

   /**
    * Only slot id 0 is counted, and only when the template uses the action-count token.
    */
   public final void onAction(SpellSlot slot) {
      if(slot.slotId == 0 && ((String)this.textSetting.getValue()).contains(StringTable4.strings[75])) {
         this.timestamps.add(Long.valueOf(System.currentTimeMillis()));
      }

   }

   /**
    * The compact and scale options are shown only while enabledSetting is true, and the offset
    * option only while arrowSetting is true. Both integer options start at -1 and allow the full
    * int range.
    */
   public CpsDisplay() {
      super(StringTable4.strings[44]);
      this.setBaseAlignment(Anchor.CENTER);
      this.setMinSize(-1.0F, 0.0F);
      this.setActive(false);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)LiteralStrings.strings[841]);
      this.forceShowSetting = (new ConfigOption(this, LiteralStrings.strings[408], LiteralStrings.strings[409])).setValue(Boolean.TRUE).setDefaultValue(Priorities.HIGH);
      this.clickSetting = (new ConfigOption(this, StringTable4.strings[45], StringTable4.strings[46])).setValue((Object)StringTable4.strings[47]).setStringValues(new String[]{StringTable4.strings[47], StringTable4.strings[48]}).setDefaultValue(Priorities.LOW);
      this.enabledSetting = (new ConfigOption(this, StringTable4.strings[44], StringTable4.strings[49])).setValue(Boolean.TRUE).setDefaultValue(Priorities.LOW);
      this.compactSetting = (new ConfigOption(this, StringTable4.strings[50], StringTable4.strings[51])).setValue(Boolean.FALSE).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean)this.enabledSetting.getValue());
      this.arrowSetting = (new ConfigOption(this, StringTable4.strings[52], StringTable4.strings[53])).setValue(Boolean.TRUE).setDefaultValue(Priorities.LOW);
      this.textSetting = (new ConfigOption(this, StringTable4.strings[54])).setValue((Object)LiteralStrings.strings[139]).setDefaultValue(Priorities.HIGH);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object)LiteralStrings.strings[846]).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean)this.enabledSetting.getValue() || (Boolean)this.arrowSetting.getValue());
      this.scaleSetting = (new ConfigOption(this, StringTable4.strings[55], StringTable4.strings[56])).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean)this.enabledSetting.getValue());
      this.offsetSetting = (new ConfigOption(this, LiteralStrings.strings[421], StringTable4.strings[57])).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(-2147483648), Integer.valueOf(2147483647)).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean)this.arrowSetting.getValue());
      this.setCaption(StringTable4.strings[58], 1.0F);
      this.title = StringTable4.strings[59];
      // Each listener is bound to this instance. onTick gets its own subscription, and it is also
      // called from onRender.
      this.registerListener(RenderEvent.class, this::onRender);
      this.registerListener(Settings3.class, this::onTick);
      this.registerListener(SpellSlot.class, this::onAction);
   }

   /**
    * Drawing happens only when the element is enabled and either pendingVisibility is false or the
    * current screen is an ItemListScreen.
    */
   public final void onRender(RenderEvent event) {
      if(this.isEnabled() && (!this.pendingVisibility || this.layoutTemplate.currentScreen instanceof ItemListScreen)) {
         // The matrix push and the blend enable here are undone by the pair at the end. All
         // drawing must stay between them.
         GL11.glPushMatrix();
         GL11.glEnable(GL11.GL_BLEND);
         // Pruning on every frame keeps the displayed count current even when no Settings3 event
         // arrives.
         this.onTick(event.settings);
         int x = MathHelper2.floorDouble(this.layoutTemplate.player.posX);
         int y = (int)this.layoutTemplate.player.posY;
         int z = MathHelper2.floorDouble(this.layoutTemplate.player.posZ);
         // The element is hidden while the name tag renderer is visible, unless forceShowSetting
         // is true.
         if(!this.layoutTemplate.hud.nameTagRenderer.isVisible() || (Boolean)this.forceShowSetting.getValue()) {
            // A template equal to its default value selects the built-in coordinate layout. Any
            // other template is drawn line by line below.
            if(this.textSetting.getValue().equals(LiteralStrings.strings[139])) {
               // Width and height are accumulated here and passed to render() as the element's
               // size.
               int width = 0;
               float height = 4.0F;
               if((Boolean)this.enabledSetting.getValue()) {
                  // This option picks one formatted line or separate rows for x, y and z.
                  if(this.clickSetting.getValue().equals(StringTable4.strings[47])) {
                     String text = (((Boolean)this.compactSetting.getValue()).booleanValue()
                           ? String.format(StringTable4.strings[60], Integer.valueOf(x), Integer.valueOf(z))
                           : String.format(StringTable4.strings[61], Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)))
                           + (((Boolean)this.arrowSetting.getValue()).booleanValue() ? LiteralStrings.strings[179] : LiteralStrings.strings[139]);
                     width = this.layoutTemplate.fontRenderer.drawStringShadowedAt(text, 0.0F, 0.0F, this.scaleSetting.getColor());
                  } else {
                     // The row layout uses a fixed width of 50. Rows sit at y 0, 12 and 24.
                     // Compact mode drops the y row and moves z up to 12.
                     width = 50;
                     height = ((Boolean)this.compactSetting.getValue()).booleanValue() ? 9.5F : 16.0F;
                     this.layoutTemplate.fontRenderer.drawStringShadowedAt(StringTable4.strings[62] + x, 0.0F, 0.0F, this.scaleSetting.getColor());
                     if(!(Boolean)this.compactSetting.getValue()) {
                        this.layoutTemplate.fontRenderer.drawStringShadowedAt(StringTable4.strings[63] + y, 0.0F, 12.0F, this.scaleSetting.getColor());
                     }

                     this.layoutTemplate.fontRenderer.drawStringShadowedAt(StringTable4.strings[64] + z, 0.0F,
                           ((Boolean)this.compactSetting.getValue()).booleanValue() ? 12.0F : 24.0F, this.scaleSetting.getColor());
                  }
               }

               if((Boolean)this.arrowSetting.getValue()) {
                  // eight compass directions, picked by the player's yaw
                  String direction = (new String[]{StringTable4.strings[65], StringTable4.strings[66], StringTable4.strings[67], StringTable4.strings[68], LangStrings.strings[785], StringTable4.strings[69], StringTable4.strings[70], StringTable4.strings[71]})[MathHelper2.floorDouble((MathHelper2.wrapDegrees(this.layoutTemplate.player.rotationYaw) + 180.0D + 22.5D) % 360.0D / 45.0D)];
                  // The direction is placed right after the coordinate text, at height minus 4: y
                  // 0 for the single line, 12 for full rows and 5.5 for compact rows.
                  this.layoutTemplate.fontRenderer.drawStringShadowedAt(direction, width, height - 4.0F, this.offsetSetting.getColor());
                  width += this.layoutTemplate.fontRenderer.getStringWidth(direction);
               }

               // In row mode 18 is added, giving 34, or 27.5 when compact. The result is never
               // smaller than one font line height.
               this.render(width, Math.max(height + (!this.clickSetting.getValue().equals(StringTable4.strings[47])
                     && ((Boolean)this.enabledSetting.getValue()).booleanValue() ? 18.0F : 0.0F), this.layoutTemplate.fontRenderer.lineHeight));
            } else {
               // The template is split at the separator at index 72, and each piece becomes one
               // drawn line.
               String[] lines = ((String)this.textSetting.getValue()).split(StringTable4.strings[72]);
               float maxWidth = -1.0F;
               // Each line takes lineHeight + 1 pixels, so the total height is fixed before any
               // line is drawn.
               float totalHeight = lines.length * (this.layoutTemplate.fontRenderer.lineHeight + 1);
               int lineIndex = 0;
               int length = lines.length;

               for(int i = 0; i < length; i++) {
                  String line = lines[i];
                  UnicodeFontRenderer2 renderer = this.layoutTemplate.fontRenderer;
                  // Direction and coordinates are recomputed for every line, the same way as in
                  // the built-in layout.
                  String direction = (new String[]{StringTable4.strings[65], StringTable4.strings[66], StringTable4.strings[67], StringTable4.strings[68], LangStrings.strings[785], StringTable4.strings[69], StringTable4.strings[70], StringTable4.strings[71]})[MathHelper2.floorDouble((MathHelper2.wrapDegrees(this.layoutTemplate.player.rotationYaw) + 180.0D + 22.5D) % 360.0D / 45.0D)];
                  int lineX = MathHelper2.floorDouble(this.layoutTemplate.player.posX);
                  int lineY = (int)this.layoutTemplate.player.posY;
                  int lineZ = MathHelper2.floorDouble(this.layoutTemplate.player.posZ);
                  // The screen name is used only outside singleplayer and with a world loaded;
                  // otherwise a fixed string is used.
                  String text = (!this.layoutTemplate.isSingleplayer() && this.layoutTemplate.world != null
                        ? line.replaceAll(StringTable4.strings[73], this.layoutTemplate.currentServer.address)
                        : line.replaceAll(StringTable4.strings[73], LiteralStrings.strings[483]))
                        .replaceAll(StringConstants3.stringTable[605], GameClient.activeCount + LiteralStrings.strings[139])
                        .replaceAll(StringTable4.strings[74], direction)
                        .replaceAll(StringTable4.strings[75], this.timestamps.size() + LiteralStrings.strings[139])
                        .replaceAll(StringTable4.strings[76], String.format(StringTable4.strings[77], Integer.valueOf(lineX), Integer.valueOf(lineY), Integer.valueOf(lineZ)))
                        .replaceAll(StringTable4.strings[78], lineX + LiteralStrings.strings[139])
                        .replaceAll(StringTable4.strings[79], lineY + LiteralStrings.strings[139])
                        .replaceAll(StringTable4.strings[80], lineZ + LiteralStrings.strings[139]);
                  float lineWidth;
                  // Each line is drawn at y = (lineHeight + 1) × lineIndex in colour -1. With a
                  // line height of 9, lines land at 0, 10 and 20. The widest result is kept.
                  if((lineWidth = renderer.drawStringShadowedAt(text, 0.0F, (this.layoutTemplate.fontRenderer.lineHeight + 1) * lineIndex, -1)) > maxWidth) {
                     maxWidth = lineWidth;
                  }

                  // render() runs once per line with the running maximum width. The last call
                  // carries the widest line, and the height stays at the precomputed total.
                  this.render((int)maxWidth, (int)Math.max(totalHeight, this.layoutTemplate.fontRenderer.lineHeight));
                  lineIndex++;
               }
            }
         }

         // Reverses the blend enable and matrix push from the top of this block.
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glPopMatrix();
      }

   }
}
