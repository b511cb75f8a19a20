package unnamed;

/** The screen that the title menu's button 67 opens, with the number it is opened with. */
public class CloseButtonAction extends ScreenOverlay {
   public final int buttonId;

   public CloseButtonAction(int buttonId) {
      this.buttonId = buttonId;
   }
}
