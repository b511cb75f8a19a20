/*
 * Block-backed component whose item metadata is the value shifted left two bits, e.g. 3 becomes
 * 12.
 */
package unnamed;

public final class ScaledLayer extends IndexedTextComponent {

   private SystemInfo worldRenderer;

   public ScaledLayer(Block block) {
      super(block, block, DirectionalBlock2.DEFAULT);
   }

   @Override
   public final int getItemMetadata(int value) {
      return value << 2;
   }
}
