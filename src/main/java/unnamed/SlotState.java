package unnamed;

/**
 * Mutable holder of slot layout and input state, made of two three-element coordinate arrays and
 * integer position, size, scroll, index and tick fields, with no methods of its own.
 */
public final class SlotState {
   public int[] minCoords = new int[3];
   public int[] maxCoords = new int[3];
   public int height = 0;
   public int posX = 0;
   public int width;
   public int scrollOffset;
   public int clickIndex;
   public int hoverIndex;
   public int contentWidth;
   public int offsetY;
   public int scale = 0;
   public int originX = 0;
   public int lastY;
   private TextureAtlasLoader atlas;
   private BufferWindow buffer;
   private ScreenState screenState;
   private NamedObject2 named;
   public int tickCount = 0;
   public int pressedTicks;
}
