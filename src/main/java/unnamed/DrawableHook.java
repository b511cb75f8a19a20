package unnamed;

/**
 * The default onDraw does nothing, so implementers override it only when needed.
 */
public interface DrawableHook {
   /** The phase in which the tracker hands a render state to its task. */
   DrawableHook ACTIVE = new DrawableHook() {
   };

   default void onDraw(RenderContext context) {
   }

   /**
    * Called once the presence connection is open, before it starts reading.
    */
   default void onReady(MessageConnection client) {
      draw(client);
   }

   /** The same call, under the name that the presence handler overrides. */
   default void draw(MessageConnection client) {
   }
}
