/*
 * Abstract base whose subclasses must supply a ChunkWriter, which may fail with PlayerException.
 */
package unnamed;

public abstract class AbstractContext {
   private SliderButton2 world;
   private RenderState player;
   private FloatingOrbRenderer stack;
   private AbstractTorchBlock tile;

   public abstract ChunkWriter getProfile() throws PlayerException;
}
