package unnamed;

public class ScheduledTick extends ButtonWidget3
{
   public CraftSetting callback = null;
   public CraftSetting tickCallback;

   public ScheduledTick(int x, int y, int width, int height, int id, CraftSetting callback, String label)
   {
      super(x, y, width, height, id, label);
      this.callback = callback;
      this.tickCallback = callback;
   }

   /**
    * This does nothing by default, so ticks are ignored unless a subclass overrides it.
    */
   public void onTick()
   {
   }
}
