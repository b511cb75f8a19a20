/*
 * Draws one settings row for a boolean ConfigOption: the option name, its current value label, and
 * two round arrow buttons at the right edge. drawTextColor handles clicks, flips the option's
 * value and records which arrow was hit. drawText, called each frame, slides the previous label
 * out while the new one slides in and advances the animation. The two methods share clickState,
 * animProgress and labelText, so a click only takes effect once the previous slide has finished.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ToggleButton extends Widget3 {
   private ModeSwitchMap2 settings;
   /**
    * Horizontal slide offset in pixels, from 0 up to 50.
    */
   private float animProgress;
   /**
    * Label of the value before the last click, drawn sliding away.
    */
   private String labelText;
   private ResourceLocation knobTexture = new ResourceLocation(StringTable4.strings[496]);
   private ResourceLocation bgTexture;
   private MessageScreen messageScreen;
   private ItemBarOverlay screenHolder;
   /**
    * 0 means idle, 1 means the left arrow was clicked and 2 means the right arrow.
    */
   private int clickState;

   @Override
   public final void drawTextColor(int mouseX, int mouseY, int button) {
      // Hit boxes are built in widget space, offset by scrollOffset and multiplied by scale to
      // match the mouse. For example, with posX 0, width 200 and scale 1, the left box spans x 108
      // to 152 and the right box spans 152 to 190.
      boolean leftHovered = (float)mouseX > (this.posX + (float)this.width - 92.0F) * this.scale && (float)mouseX < (this.posX + (float)this.width - 48.0F) * this.scale && (float)mouseY > (this.posY + this.scrollOffset) * this.scale && (float)mouseY < (this.posY + 10.0F + this.scrollOffset) * this.scale;
      boolean rightHovered = (float)mouseX > (this.posX + (float)this.width - 48.0F) * this.scale && (float)mouseX < (this.posX + (float)this.width - 10.0F) * this.scale && (float)mouseY > (this.posY + this.scrollOffset) * this.scale && (float)mouseY < (this.posY + 10.0F + this.scrollOffset) * this.scale;
      // Clicks during an animation are ignored, so labelText is not overwritten mid-slide.
      if ((leftHovered || rightHovered) && this.clickState == 0) {
         this.clickState = leftHovered ? 1 : 2;
         this.animProgress = 0.0F;
         // The old label is captured before the value is flipped below.
         this.labelText = ((Boolean)this.holder.getValue()).booleanValue() ? LiteralStrings.strings[689] : LiteralStrings.strings[688];
         GameClient client;
         (client = GameClient.getInstance()).eventLoop.add(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         this.holder.setValue(Boolean.valueOf(!((Boolean)this.holder.getValue()).booleanValue()));
         ClientMain valueMain;
         ClientMain optionMain;
         // The value has already been flipped, so this fires when the lava option has just been
         // switched off, and it deactivates leftClickTimer.
         if (this.holder == (optionMain = ClientMain.getInstance()).fullscreen.lavaOption && !(Boolean)(valueMain = ClientMain.getInstance()).fullscreen.lavaOption.getValue()) {
            valueMain = ClientMain.getInstance();
            valueMain.uiState.leftClickTimer.setActive(false);
         }
      }

   }

   public ToggleButton(ConfigOption holder, float scale) {
      super(scale);
      this.bgTexture = new ResourceLocation(LiteralStrings.strings[23]);
      this.clickState = 0;
      this.animProgress = 0.0F;
      this.holder = holder;
      this.height = 12;
   }

   @Override
   public final void drawText(int mouseX, int mouseY, float partialTicks) {
      boolean rightHovered = (float)mouseX > (this.posX + (float)this.width - 48.0F) * this.scale && (float)mouseX < (this.posX + (float)this.width - 10.0F) * this.scale && (float)mouseY > (this.posY + this.scrollOffset) * this.scale && (float)mouseY < (this.posY + 10.0F + this.scrollOffset) * this.scale;
      boolean leftHovered = (float)mouseX > (this.posX + (float)this.width - 92.0F) * this.scale && (float)mouseX < (this.posX + (float)this.width - 48.0F) * this.scale && (float)mouseY > (this.posY + this.scrollOffset) * this.scale && (float)mouseY < (this.posY + 10.0F + this.scrollOffset) * this.scale;
      GlyphFontRenderer renderer = ClientMain.getInstance().glyphRenderer;
      String label = this.holder.getName().toUpperCase();
      int textX = this.posX + 10;
      int textY = this.posY + 2;
      int textColor;
      if (leftHovered || rightHovered) {
         // Hovering either arrow highlights the name; the selectedIndex boolean picks between two
         // palette sets.
         textColor = OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade21 : ColorPalette.paletteShade29;
      } else {
         textColor = OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27;
      }

      renderer.drawString(label, textX, textY, textColor);
      if (this.clickState == 0) {
         ClientMain.getInstance().glyphRenderer.drawTextColor(((Boolean)this.holder.getValue()).booleanValue() ? LiteralStrings.strings[689] : LiteralStrings.strings[688], this.posX + this.width - 48, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
      } else {
         // slide the previous label out while the new one slides in
         boolean leftClicked = this.clickState == 1;
         // The old label starts at width-48. A left click moves it right to width+2, and a right
         // click moves it left to width-98, as progress reaches 50.
         ClientMain.getInstance().glyphRenderer.drawTextColor(this.labelText, (float)(this.posX + this.width) - 48.0F - (leftClicked ? -this.animProgress : this.animProgress), this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
         if (leftClicked) {
            // The new label enters from the opposite side, starting at width-98 for a left click
            // or width+2 for a right click, and lands at width-48 at progress 50.
            ClientMain.getInstance().glyphRenderer.drawTextColor(((Boolean)this.holder.getValue()).booleanValue() ? LiteralStrings.strings[689] : LiteralStrings.strings[688], (float)(this.posX + this.width - 98) + this.animProgress, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
         } else {
            ClientMain.getInstance().glyphRenderer.drawTextColor(((Boolean)this.holder.getValue()).booleanValue() ? LiteralStrings.strings[689] : LiteralStrings.strings[688], (float)(this.posX + this.width + 2) - this.animProgress, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
         }

         // The frame drawn at 50 shows the final layout, and the next frame returns to the idle
         // branch.
         if (this.animProgress >= 50.0F) {
            this.clickState = 0;
            this.animProgress = 0.0F;
         } else {
            float step = ItemListScreen.clampScale(50.0F + this.animProgress * 15.0F);
            // Math.min caps the offset at 50, so however large the step, no label is drawn past
            // its final position.
            this.animProgress = Math.min(this.animProgress + step, 50.0F);
         }

         // cover the label parts that slid outside the toggle area
         ScreenDrawer.drawRect(this.posX + this.width - 130, this.posY + 2, this.posX + this.width - 72, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
         ScreenDrawer.drawRect(this.posX + this.width - 22, this.posY + 2, this.posX + this.width + 4, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
      }

      // The GL colour set before each drawCircle is white or black depending on selectedIndex; the
      // alpha is 0.8 when that arrow is hovered, otherwise 0.45.
      float shade = OptionRegistry.selectedIndex.getBooleanValue() ? 1.0F : 0.0F;
      GL11.glColor4f(shade, shade, shade, leftHovered ? 0.8F : 0.45F);
      // The circles are placed at width-82 and width-22, inside the left and right hit boxes
      // respectively.
      CircleRenderer.drawCircle(this.knobTexture, 4.0F, (float)this.posX + (float)this.width - 82.0F, (float)this.posY + 3.0F);
      GL11.glColor4f(shade, shade, shade, rightHovered ? 0.8F : 0.45F);
      CircleRenderer.drawCircle(this.bgTexture, 4.0F, (float)this.posX + (float)this.width - 22.0F, (float)this.posY + 3.0F);
   }
}
