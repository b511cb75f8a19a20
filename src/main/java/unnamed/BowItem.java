/*
 * Implements a bow that is drawn while in use and fires when released. Use starts only in creative
 * mode or with an arrow in the inventory, and holds the item for 72000 ticks. On release, the
 * ticks held become a draw power that sets arrow speed and criticality. Release also applies
 * enchantment bonuses, wears the bow, plays a sound and uses up an arrow unless infinite. Icon
 * registration fills a base icon plus one pull icon per suffix.
 */
package unnamed;

public final class BowItem extends Item {
   private AudioSystem2 renderHelper;
   private ResourceType pullSoundHolder;
   public ShaderParams[] pullIcons;
   // the pull icons under the name that the player's held-item icon reads
   public ShaderParams[] strings;
   private static String[] pullTextureSuffixes = new String[]{StringTable10.strings[688], StringTable10.strings[689], StringTable10.strings[690]};
   private EntryOrderComparator itemIcon;

   @Override
   public final ItemStack resolve(ItemStack stack, World world, LivingEntity player) {
      return stack;
   }

   @Override
   public final int getMaxItemUseDuration() {
      return 72000;
   }

   @Override
   public final void onPlayerStoppedUsing(ItemStack stack, World world, AbstractLivingEntity player, int timeLeft) {
      boolean infinite = player.abilities.creativeMode || EnchantmentUtil.getEnchantmentLevel(BlockType2.infinity.effectId, stack) > 0;
      if(infinite || player.inventory.containsItem(GameItems.arrow)) {
         int level;
         float seconds;
         float power;
         // Ticks held are 72000 minus timeLeft, at 20 per second; power is (s*s + 2s)/3, so 10
         // ticks gives (0.25+1)/3 ≈ 0.42 and 20 ticks gives 1.0; below 0.1 nothing fires and
         // nothing is used up.
         if((power = ((seconds = (float)(72000 - timeLeft) / 20.0F) * seconds + seconds * 2.0F) / 3.0F) < 0.1D) {
            return;
         }

         if(power > 1.0F) {
            power = 1.0F;
         }

         ArrowEntity arrow = new ArrowEntity(world, player, power * 2.0F);
         // Only a full draw, after clamping to 1.0, marks the arrow critical.
         if(power == 1.0F) {
            arrow.setCritical(true);
         }

         if((level = EnchantmentUtil.getEnchantmentLevel(BlockType2.power.effectId, stack)) > 0) {
            // Power level 2 adds 2*0.5+0.5 = 1.5 damage.
            arrow.damage = arrow.damage + (double)level * 0.5D + 0.5D;
         }

         if((level = EnchantmentUtil.getEnchantmentLevel(BlockType2.punch.effectId, stack)) > 0) {
            arrow.knockbackStrength = level;
         }

         if(EnchantmentUtil.getEnchantmentLevel(BlockType2.flame.effectId, stack) > 0) {
            arrow.addFireTicks(100);
         }

         stack.damageItem(1, player);
         // Pitch is 1 over a value in 1.2 to 1.6, plus half the power, so a full draw plays at
         // about 1.13 to 1.33.
         world.playSound(player, LiteralStrings.strings[81], 1.0F, 1.0F / (Item.random.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
         if(infinite) {
            arrow.pickupStatus = 2;
         } else {
            // take one arrow from the inventory, clearing the slot once it is empty
            int slot;
            if((slot = player.inventory.findItemSlot(GameItems.arrow)) >= 0 && --player.inventory.mainSlots[slot].stackSize <= 0) {
               player.inventory.mainSlots[slot] = null;
            }
         }

         // Everything above runs on both sides; only adding the arrow is limited to the non-remote
         // world.
         if(!world.isRemote) {
            world.addEntity(arrow);
         }
      }

   }

   @Override
   public final ItemStack onItemUseStarted(ItemStack stack, World world, AbstractLivingEntity player) {
      if(player.abilities.creativeMode || player.inventory.containsItem(GameItems.arrow)) {
         player.setItemInUse(stack, 72000);
      }

      return stack;
   }

   public BowItem() {
      this.defaultMaxDamage = 1;
      this.count = 384;
      this.itemProperties = GameObjectType.typedEntry;
   }

   @Override
   public final EnumAction getItemUseAction() {
      return EnumAction.BOW;
   }

   @Override
   public final void registerIcons(IconRegister iconRegister) {
      this.shaderParams = iconRegister.registerIcon(this.toString2() + StringTable10.strings[687]);
      this.pullIcons = new ShaderParams[pullTextureSuffixes.length];

      for(int i = 0; i < this.pullIcons.length; ++i) {
         this.pullIcons[i] = iconRegister.registerIcon(this.toString2() + LiteralStrings.strings[85] + pullTextureSuffixes[i]);
      }
      // Both fields point to the same array.
      this.strings = this.pullIcons;

   }

   @Override
   public final int getRenderPasses() {
      return 1;
   }
}
