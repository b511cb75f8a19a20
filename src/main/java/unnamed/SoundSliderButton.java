package unnamed;

import org.lwjgl.opengl.GL11;

public final class SoundSliderButton extends ButtonWidget3 {
   private BlockCategory category;
   private float sliderValue = 1.0F;
   private MainMenuScreen3 screen;
   private String baseLabel;
   private boolean dragging;

   @Override
   public final void onDrag(int mouseX, int mouseY) {
      // Only a press that began on the slider plays the sound on release.
      if (this.dragging) {
         if (this.category != BlockCategory.NONE) {
            MainMenuScreen3.getParentScreen(this.screen).getValue(this.category);
         }

         GameClient client;
         (client = this.screen.gameClient).eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      }

      // Always cleared, so the next drag has to start with a new click.
      this.dragging = false;
   }

   @Override
   public final boolean mouseClicked(GameClient client, int mouseX, int mouseY) {
      if (super.mouseClicked(client, mouseX, mouseY)) {
         // Map the mouse position along the track to a value in 0..1
         this.sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
         // Clamping keeps clicks on the 4-pixel end margins inside 0..1.
         if (this.sliderValue < 0.0F) {
            this.sliderValue = 0.0F;
         }

         if (this.sliderValue > 1.0F) {
            this.sliderValue = 1.0F;
         }

         client.gameSettings.setValue(this.category, this.sliderValue);
         client.gameSettings.apply();
         this.label = this.baseLabel + LangStrings.strings[386] + this.screen.getPercentText(this.category);
         this.dragging = true;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void drawExtra(GameClient client, int mouseX, int mouseY) {
      if (this.visible) {
         if (this.dragging) {
            // This uses the same mapping as mouseClicked. With width 150 the track is 142 pixels
            // starting at x+4, so mouseX = x+75 gives 71/142 = 0.5.
            this.sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
            if (this.sliderValue < 0.0F) {
               this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F) {
               this.sliderValue = 1.0F;
            }

            // The setting is pushed on every frame while dragging, not only on release.
            client.gameSettings.setValue(this.category, this.sliderValue);
            client.gameSettings.apply();
            this.label = this.baseLabel + LangStrings.strings[386] + this.screen.getPercentText(this.category);
         }

         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // Draw the slider knob as a left and a right half
         this.drawSegment(this.x + (int)(this.sliderValue * (float)(this.width - 8)), this.y, 0.0F, 66.0F, 4, 20);
         // The right half sits 4 pixels after the left half, so the knob spans 8 pixels. That
         // matches the 8 pixels taken off the track width.
         this.drawSegment(this.x + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.y, 196.0F, 66.0F, 4, 20);
      }
   }

   @Override
   public final void playSound(SoundLoader soundLoader) {
   }

   @Override
   public final int getHoverState(boolean mouseOver) {
      // Always 0, whatever the hover state.
      return 0;
   }

   public SoundSliderButton(MainMenuScreen3 screen, int id, int x, int y, BlockCategory category, boolean wide) {
      // The width is 310 when wide and 150 otherwise.
      super(id, x, y, wide ? 310 : 150, 20, LiteralStrings.strings[139]);
      this.screen = screen;
      this.category = category;
      this.baseLabel = I18n.translate(StringTable10.strings[81] + category.name);
      this.label = this.baseLabel + LangStrings.strings[386] + screen.getPercentText(category);
      // Starts at the stored setting, not the field default of 1.
      this.sliderValue = MainMenuScreen3.getParentScreen(screen).getValue(category);
   }
}
