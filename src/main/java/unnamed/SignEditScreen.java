/*
 * Shows a title and a second line built from a status text and a count, all updated through the
 * log-sink callbacks; after flush, rendering passes null to EnumOrdinalMap5.register instead of
 * drawing.
 */
package unnamed;

public final class SignEditScreen extends ScreenOverlay implements LogSink2 {
   private int cursorLine;
   private ChestContainer textField;
   private boolean finished;
   private String title = LiteralStrings.strings[139];
   private ElementList textBuffer;
   private RandomSource2 contextHelper;
   private String editText = LiteralStrings.strings[139];


   @Override
   public final void logText(String text) {
      // A new title also replaces the status text with a pooled string and resets the count to
      // zero.
      this.title = text;
      this.logWarning(ConstantStrings.stringPool[157]);
   }

   @Override
   public final void logError(String text) {
      this.logText(text);
   }

   @Override
   public final void logWarning(String text) {
      this.editText = text;
      // Each new status text restarts the count at zero until logCount sets it.
      this.cursorLine = 0;
   }

   @Override
   public final void flush() {
      this.finished = true;
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      // The finished flag is only set by flush and never cleared here.
      if(this.finished) {
         EnumOrdinalMap5.register((ScreenOverlay)null);
      } else {
         this.renderOverlay();
         // Both lines are centred horizontally at y 70 and 90, coloured 16777215 (0xFFFFFF).
         this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
         this.drawCenteredString(this.fontRenderer, this.editText + LiteralStrings.strings[179] + this.cursorLine + LiteralStrings.strings[617], this.width / 2, 90, 16777215);
         super.renderButtons(mouseX, mouseY, partialTicks);
      }
   }

   @Override
   public final void logCount(int count) {
      this.cursorLine = count;
   }
}
