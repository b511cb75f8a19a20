/*
 * A message screen that shows a heading and a block of text wrapped to the screen width, with one
 * button that returns to the screen it was opened from. hasWorld adds the button and rewraps the
 * text into lines, and renderButtons draws the heading at y 70 and the lines from y 90. getChunk
 * counts a field down on each call and turns every button on when it reaches exactly zero.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public final class ConfigScreen extends ScreenOverlay {
   private int pageIndex;
   private FieldPair pair;
   private String title;
   private String name;
   private String value;
   private List lines = Lists.newArrayList();
   private LogPatternLayout layout;
   private ScheduledTick2 tick;
   private ScreenOverlay overlay;

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderOverlay();
      this.drawCenteredString(this.fontRenderer, this.name, this.width / 2, 70, 16777215);
      int y = 90;

      // Each wrapped line is drawn one font line height below the last, so with a line height of 9
      // three lines sit at y 90, 99 and 108.
      for(Iterator iterator = this.lines.iterator(); iterator.hasNext(); y += this.fontRenderer.lineHeight) {
         String line = (String)iterator.next();
         this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 16777215);
      }

      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void hasWorld() {
      this.buttons.add(new ButtonWidget(0, this.width / 2 - 74, this.height / 6 + 96, this.title));
      // Clearing first keeps the lines from piling up when the screen is set up again, for example
      // after a resize, since the text is rewrapped each time.
      this.lines.clear();
      this.lines.addAll(this.fontRenderer.listFormattedStrings(this.value, this.width - 50));
   }

   public ConfigScreen(ScreenOverlay overlay, String name, String value) {
      this.overlay = overlay;
      this.name = name;
      this.value = value;
      this.title = I18n.translate(LiteralStrings.strings[45]);
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // The button's id is not checked, so any button press returns to the overlay given to the
      // constructor.
      GameClient.getInstance().setCurrentScreen(this.overlay);
   }

   @Override
   public final void getChunk() {
      super.getChunk();
      // Because of the pre-decrement, the buttons are turned on only on the call where the counter
      // goes from 1 to 0.
      if(--this.pageIndex == 0) {
         Iterator iterator = this.buttons.iterator();

         while(iterator.hasNext()) {
            ButtonWidget3 button;
            (button = (ButtonWidget3)iterator.next()).enabled = true;
         }
      }

   }
}
