/*
 * Enchanted weapon effect that passes 1.0, a tool material and a shared set of ten blocks to its
 * parent.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public final class TargetFilter extends EnchantedWeaponEffect {
   private Position2 filterHandle;
   private static Set allowedTargets = Sets.newHashSet(new Block[]{ResourceTable.block1, ResourceTable.block2, ResourceTable.block3, ResourceTable.block4, ResourceTable.block5, ResourceTable.block6, ResourceTable.block7, ResourceTable.block8, ResourceTable.block9, ResourceTable.block10});
   private GlStateManager sound;
   private RedstoneWire handlerRef;

   @Override
   public final boolean canUseBlock(Block block) {
      // Narrower than the shared set: only two of its ten blocks are accepted here.
      return block == ResourceTable.block5 || block == ResourceTable.block6;
   }

   public TargetFilter(ToolMaterial material) {
      super(1.0F, material, allowedTargets);
   }
}
