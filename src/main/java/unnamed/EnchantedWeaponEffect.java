package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

/**
 * Tool item whose stats come from its ToolMaterial: mining speed, durability, enchantability and
 * an attack damage modifier.
 */
public class EnchantedWeaponEffect extends Item {

   public float rangeMultiplier = 4.0F;
   private Set targetItems;
   private float baseDamage;
   public ToolMaterial owner;
   private ScaledWidgetScreen tag;
   private ModelPig slotHolder;
   private OverworldProvider activeSlot;


   public EnchantedWeaponEffect(float var1, ToolMaterial var2, Set var3) {
      this.owner = var2;
      this.targetItems = var3;
      this.defaultMaxDamage = 1;
      this.count = var2.durability;
      this.rangeMultiplier = var2.damageBonus;
      // Attack damage is the given base plus the material's bonus, e.g. 4.0 + 2.0 gives 6.0 for
      // the attribute modifier.
      this.baseDamage = var1 + var2.attackDamage;
      this.itemProperties = GameObjectType.shovel;
   }

   @Override
   public float getSpeed(ItemStack var1, Block var2) {
      // Only blocks in the target set mine at the material speed; all others mine at 1.0.
      return this.targetItems.contains(var2)? this.rangeMultiplier:1.0F;
   }

   @Override
   public final boolean hitEntity(ItemStack var1, LivingEntity var2, LivingEntity var3) {
      // Hitting an entity costs twice the durability of breaking a block.
      var1.damageItem(2, var3);
      return true;
   }

   @Override
   public final boolean onBlockDestroyed(ItemStack var1, World var2, Block var3, int var4, int var5, int var6, LivingEntity var7) {
      Block var8 = var3;
      // Blocks with a zero scaleX break without wearing the tool.
      if(var3.hardness != 0.0D) {
         var1.damageItem(1, var7);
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
   public final boolean canMerge(ItemStack var1, ItemStack var2) {
      return this.owner.getItem() == var2.item || super.canMerge(var1, var2);
   }

   @Override
   public final Multimap getAttributeModifiers() {
      Multimap var1;
      (var1 = super.getAttributeModifiers()).put(AttributeRegistry.attackDamage.getAttributeName(), new PlayerProfile3(attackDamage, StringConstants3.stringTable[457], this.baseDamage, 0));
      return var1;
   }
}
