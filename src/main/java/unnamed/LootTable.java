package unnamed;

/**
 * A top-bar button of the main menu; the flag is taken as TooltipButton takes it, and unused.
 */
public final class LootTable extends ButtonWidget3 {
   public LootTable(int id, int x, int y, int width, int height, String text, boolean flag) {
      super(id, x, y, width, height, text);
   }
}
