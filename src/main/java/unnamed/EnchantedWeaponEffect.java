/*
 * Defines a tool item whose stats come from a ToolMaterial. The constructor copies the material's
 * durability, speed bonus and attack damage, and the overrides read those values later. Blocks in
 * the given set mine at the material's speed. An attack costs two durability, and breaking a block
 * with nonzero hardness costs one. Stacks holding the material's item pass canMerge.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class EnchantedWeaponEffect extends Item {

   /**
    * Default only: the constructor replaces it with the material's damageBonus, which getSpeed
    * returns for matching blocks.
    */
   public float rangeMultiplier = 4.0F;
   private Set targetItems;
   private float baseDamage;
   public ToolMaterial owner;
   private ScaledWidgetScreen tag;
   private ModelPig slotHolder;
   private OverworldProvider activeSlot;


   public EnchantedWeaponEffect(float baseDamage, ToolMaterial material, Set targetItems) {
      this.owner = material;
      this.targetItems = targetItems;
      this.defaultMaxDamage = 1;
      this.count = material.durability;
      this.rangeMultiplier = material.damageBonus;
      // Example: baseDamage 1.0 with a material whose attackDamage is 2.0 stores 3.0, the amount
      // getAttributeModifiers reports.
      this.baseDamage = baseDamage + material.attackDamage;
      this.itemProperties = GameObjectType.shovel;
   }

   @Override
   public float getSpeed(ItemStack stack, Block block) {
      // Membership is tested with the block object itself, and any block not in the set gets the
      // neutral speed 1.0.
      return this.targetItems.contains(block)? this.rangeMultiplier:1.0F;
   }

   @Override
   public final boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      stack.damageItem(2, attacker);
      return true;
   }

   @Override
   public final boolean onBlockDestroyed(ItemStack stack, World world, Block block, int x, int y, int z, LivingEntity entity) {
      Block brokenBlock = block;
      // Blocks with zero hardness break without wearing the stack.
      if(block.hardness != 0.0D) {
         stack.damageItem(1, entity);
      }

      return true;
   }

   @Override
   public final boolean isFull3D() {
      return true;
   }

   @Override
   public final int getEnchantability() {
      return this.owner.enchantability;
   }

   @Override
   public final boolean canMerge(ItemStack stack, ItemStack repairStack) {
      return this.owner.getItem() == repairStack.item || super.canMerge(stack, repairStack);
   }

   @Override
   public final Multimap getAttributeModifiers() {
      // Adds one modifier under the attack damage attribute name to the inherited map. It carries
      // baseDamage, with the material's damage already included, and operation 0.
      Multimap modifiers;
      (modifiers = super.getAttributeModifiers()).put(AttributeRegistry.attackDamage.getAttributeName(), new PlayerProfile3(attackDamage, StringConstants3.stringTable[457], this.baseDamage, 0));
      return modifiers;
   }
}
