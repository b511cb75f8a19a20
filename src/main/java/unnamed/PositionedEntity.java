/*
 * Pairs a ResourceFile with the screen handed to the MaterialBlockBase constructor.
 */
package unnamed;

public final class PositionedEntity extends MaterialBlockBase {
   public ResourceFile entries;

   public PositionedEntity(ResourcePackScreen screen, ResourceFile entries) {
      super(screen);
      this.entries = entries;
   }
}
