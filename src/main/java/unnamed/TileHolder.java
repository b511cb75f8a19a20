/*
 * A widget holding a sprite, a registry, a status code and a count.
 */
package unnamed;

public final class TileHolder extends Widget {
   private ShaderParams sprite;
   private ServiceRegistry2 registry;
   private StatusCodes code;
   private int count;
}
