/*
 * A 150-by-20 slider bound to one FlagKind option. The handle position is kept as a fraction from
 * 0 to 1. It is turned into the option's value through sliderToValue, stored in gameSettings, and
 * the label is refreshed from the stored setting. A press inside the button sets the fraction from
 * the mouse and starts dragging. Each renderButton call repeats this from the current mouse x
 * while dragging is set, and onDrag clears it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SliderButton2 extends ButtonWidget3 {
   private float sliderValue = 1.0F;
   private boolean dragging;
   private FlagKind option;
   private float lastValue;
   private float sliderPosition;

   @Override
   public final int getHoverState(boolean hovered) {
      // Always 0, so the hover state never changes how the slider is drawn.
      return 0;
   }

   public SliderButton2(int id, int x, int y, FlagKind option, float min, float max) {
      super(id, x, y, 150, 20, LiteralStrings.strings[139]);
      this.option = option;
      GameClient client = GameClient.getInstance();
      this.sliderValue = option.valueToSlider(client.gameSettings.getRawValue(option));
      this.label = client.gameSettings.getDisplayString(option);
   }

   @Override
   public final boolean mousePressed(GameClient client, int mouseX, int mouseY) {
      if (super.mousePressed(client, mouseX, mouseY)) {
         // The track leaves 4 pixels at each end. With x=10 and width 150, mouseX 14 maps to 0 and
         // mouseX 156 maps to 1, and anything outside is clamped below.
         this.sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
         if (this.sliderValue < 0.0F) {
            this.sliderValue = 0.0F;
         }

         if (this.sliderValue > 1.0F) {
            this.sliderValue = 1.0F;
         }

         client.gameSettings.applyValue(this.option, this.option.sliderToValue(this.sliderValue));
         this.label = client.gameSettings.getDisplayString(this.option);
         this.dragging = true;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void renderButton(GameClient client, int mouseX, int mouseY) {
      if (this.visible) {
         if (this.dragging) {
            this.sliderValue = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
            if (this.sliderValue < 0.0F) {
               this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F) {
               this.sliderValue = 1.0F;
            }

            float newValue = this.option.sliderToValue(this.sliderValue);
            client.gameSettings.applyValue(this.option, newValue);
            // Reading the fraction back from the applied value makes any rounding done by
            // sliderToValue show in the handle position.
            this.sliderValue = this.option.valueToSlider(newValue);
            this.label = client.gameSettings.getDisplayString(this.option);
         }

         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // The handle is drawn as two 4-pixel halves taken from texture x 0 and 196, forming one
         // 8-pixel piece. The 8 pixels subtracted from the width keep it inside the button.
         this.drawTexturedRect(this.x + (int)(this.sliderValue * (float)(this.width - 8)), this.y, 0.0F, 66.0F, 4, 20);
         this.drawTexturedRect(this.x + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.y, 196.0F, 66.0F, 4, 20);
      }
   }

   @Override
   public final void onDrag(int mouseX, int mouseY) {
      // Ends dragging, so the next render stops following the mouse.
      this.dragging = false;
   }

   public SliderButton2(int id, int x, int y, FlagKind option) {
      // Passes 0 and 1 as the range arguments.
      this(id, x, y, option, 0.0F, 1.0F);
   }
}
