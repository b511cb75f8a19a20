package unnamed;

/**
 * Button widget that stores its callback in two fields and records its own x and y. It forwards
 * mouse presses to onPress and drags to drag. updateValue, drag and onTick are empty hooks for
 * subclasses to fill.
 */
public class ScheduledTick extends ButtonWidget3
{
   public CraftSetting callback = null;
   public CraftSetting tickCallback;

   public ScheduledTick(int x, int y, int width, int height, int id, CraftSetting callback, String label)
   {
      super(x, y, width, height, id, label);
      this.callback = callback;
      // Both fields start as the same reference and can later be reassigned separately.
      this.tickCallback = callback;
      this.xPosition = x;
      this.yPosition = y;
   }

   public int xPosition;
   public int yPosition;

   /**
    * Called after the setting changed, once the label is rebuilt.
    */
   public void updateLabel()
   {
      this.updateValue();
   }

   public void updateValue()
   {
   }

   @Override
   public boolean placeAt(GameClient client, int mouseX, int mouseY)
   {
      // Subclasses override onPress rather than placeAt; the default falls through to the parent's
      // placeAt.
      return this.onPress(client, mouseX, mouseY);
   }

   public boolean onPress(GameClient client, int mouseX, int mouseY)
   {
      return super.placeAt(client, mouseX, mouseY);
   }

   @Override
   public void mouseDragged(GameClient client, int mouseX, int mouseY)
   {
      this.drag(client, mouseX, mouseY);
   }

   public void drag(GameClient client, int mouseX, int mouseY)
   {
   }

   public static void drawBackdrop(int x, int y, float u, float v, int width, int height)
   {
      drawTexturedRect(x, y, u, v, width, height);
   }

   public void onTick()
   {
   }
}
