/*
 * A block whose connection test against a neighbour of the same block depends on its conditional
 * flag; it never asks for updates.
 */
package unnamed;

public class ConditionalBlock extends Block {
   private ChainedResourcePack resourcePack;
   public boolean conditional;

   @Override
   public final boolean canConnect(TileSampler access, int x, int y, int z, int side) {
      Block neighbour = access.sampleTile(x, y, z);
      // When conditional is false, an identical neighbour never connects; otherwise the superclass
      // rule decides alone.
      return (this.conditional || neighbour != this) && super.canConnect(access, x, y, z, side);
   }

   public ConditionalBlock(Material3 material, boolean conditional) {
      super(material);
      this.conditional = conditional;
   }

   @Override
   public boolean needsUpdate() {
      return false;
   }
}
