/*
 * Item type whose hit effect may deal extra damage to the target, and which wears down the stack
 * found for BlockType2.enchantment on the user, more on a hit than on a miss.
 */
package unnamed;

import java.util.Random;

public final class ProjectileAttack extends BlockType2 {
   private HumanoidModel4 humanoidModel;

   @Override
   public final boolean canStack(ItemStack stack) {
      return stack.item instanceof BlockStateColor ? true : super.canStack(stack);
   }

   @Override
   public final int getFlammability(int level) {
      // Calls the parent getMaxStack, not the override below, so the result is the parent's value
      // plus 50.
      return super.getMaxStack(level) + 50;
   }

   @Override
   public final int getRenderType() {
      return 3;
   }

   @Override
   public final int getMaxStack(int level) {
      // Grows by 20 per level: level 1 gives 10, level 3 gives 50.
      return 10 + 20 * (level - 1);
   }

   @Override
   public final void applyHitEffect(LivingEntity user, Entity target, int level) {
      ItemStack stack = EnchantmentUtil.findEnchantmentInStack(BlockType2.enchantment, user);
      // The chance is 15% per level: level 6 gives 0.9, and level 7 and above always passes since
      // nextFloat stays below 1.
      if (level > 0 && user.random.nextFloat() < 0.15F * (float)level) {
         // Above level 10 the damage is level - 10; otherwise it is 1 to 4 at random.
         target.attackEntityFrom(MenuItem.fromEntity((Entity)user), level > 10 ? level - 10 : 1 + user.random.nextInt(4));
         target.playSound(StringTable7.strings[108], 0.5F, 1.0F);
         if (stack != null) {
            stack.damageItem(3, user);
         }
      } else if (stack != null) {
         stack.damageItem(1, user);
      }

   }

   public ProjectileAttack(int id, int weight) {
      super(id, weight, GuiRowToggle.armorTorso);
      this.unlocalizedName = StringTable7.strings[107];
   }
}
