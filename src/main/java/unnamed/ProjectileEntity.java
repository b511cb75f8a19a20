package unnamed;

/**
 * Entity showing one held item stack; the held item lives in controller slot 2 and the variant in
 * slot 3.
 */
public class ProjectileEntity extends HangingEntity {
   private Arrow saveTask;
   private I18n loadTask;
   private ResourceEntry2 alteredGenerator;
   private float variationProbability = 1.0F;
   private TreeFeature2 since;

   @Override
   public final void onEntityHit(Entity var1) {
      this.hitEntity(var1, true);
   }

   public ProjectileEntity(World var1) {
      super(var1);
   }

   public ProjectileEntity(World var1, int var2, int var3, int var4, int var5) {
      super(var1, var2, var3, var4, var5);
      this.setDirection(var5);
   }

   @Override
   public final int fetchResult() {
      return 9;
   }

   /**
    * Keeps the variant in 0..3, so 3 + 1 wraps to 0; a negative input leaves a negative remainder.
    */
   private void setVariant(int var1) {
      this.controller.updateObject(3, Byte.valueOf((byte)(var1 % 4)));
   }

   @Override
   public final void writeToNBT(CompoundTag var1) {
      // Variant and drop probability are written only with a held item, and readFromNBT reads them
      // only when that item compound is present and non-empty.
      if(this.getOwner() != null) {
         var1.put(LangStrings.strings[841], this.getOwner().writeToNBT(new CompoundTag()));
         var1.put(StringConstants3.stringTable[65], (byte)this.getVariant());
         var1.put(StringConstants3.stringTable[66], this.variationProbability);
      }

      super.writeToNBT(var1);
   }

   @Override
   public final void readFromNBT(CompoundTag var1) {
      CompoundTag var2 = var1.getCompound(LangStrings.strings[841]);
      if(var2 != null && !var2.isEmpty()) {
         this.setHeldItem(ItemStack.loadFromNBT(var2));
         this.setVariant(var1.getByte(StringConstants3.stringTable[65]));
         // Without the tag, the probability keeps its current value.
         if(var1.contains(StringConstants3.stringTable[66], 99)) {
            this.variationProbability = var1.getFloat(StringConstants3.stringTable[66]);
         }
      }

      super.readFromNBT(var1);
   }

   @Override
   public final boolean isInRangeToRenderDist(double var1) {
      // var1 is compared with the square of this limit; with distanceScale 1.0 the limit is 1024,
      // squared 1048576.
      double var3 = 16.0D * (64.0D * this.distanceScale);
      return var1 < var3 * var3;
   }

   @Override
   public final boolean interactFirst(AbstractLivingEntity var1) {
      if(this.getOwner() == null) {
         ItemStack var2;
         if((var2 = var1.inventory.getStack()) != null && !this.world.isRemote) {
            this.setHeldItem(var2);
            // Outside creative mode the source stack's count is decremented, and the active
            // slot is emptied once it reaches zero.
            if(!var1.abilities.creativeMode && --var2.stackSize <= 0) {
               var1.inventory.setSlot(var1.inventory.selectedSlot, (ItemStack)null);
            }
         }
      } else if(!this.world.isRemote) {
         this.setVariant(this.getVariant() + 1);
      }

      return true;
   }

   @Override
   public final void resetCooldown() {
      this.controller.addObjectByDataType(2, 5);
      this.controller.putByte(3, Byte.valueOf((byte)0));
   }

   @Override
   public final boolean attackEntityFrom(MenuItem var1, float var2) {
      if(super.contextLost) {
         return false;
      } else {
         // With an item held, a hit only knocks the item out and reports success; the frame itself
         // takes no damage.
         if(this.getOwner() != null) {
            if(!this.world.isRemote) {
               this.hitEntity(var1.getParent(), false);
               this.setHeldItem((ItemStack)null);
            }

            return true;
         } else {
            return super.attackEntityFrom(var1, var2);
         }
      }
   }

   @Override
   public final int getHeight() {
      return 9;
   }

   private void hitEntity(Entity var1, boolean var2) {
      ItemStack var3 = this.getOwner();
      // Creative attackers only unlink the item; nothing drops.
      if(var1 instanceof AbstractLivingEntity && ((AbstractLivingEntity)var1).abilities.creativeMode) {
         this.clearHeldItem(var3);
      } else {
         if(var2) {
            this.dropItem(new ItemStack(GameItems.itemFrame), 0.0F);
         }

         if(var3 != null && Random5.nextFloat() < this.variationProbability) {
            ItemStack var5 = var3.copy();
            this.clearHeldItem(var5);
            this.dropItem(var5, 0.0F);
         }

      }
   }

   public final ItemStack getOwner() {
      return this.controller.getStack(2);
   }

   // the shown stack under the name that the entity tracker reads
   public final ItemStack getPrimary() {
      return this.getOwner();
   }

   private void setHeldItem(ItemStack var1) {
      ItemStack var2;
      if(var1 != null) {
         (var2 = var1.copy()).stackSize = 1;
         var2.frame = this;
      } else {
         var2 = null;
      }

      this.controller.updateObject(2, var2);
      this.controller.remove(2);
   }

   public final int getVariant() {
      return this.controller.getByte(3);
   }

   private void clearHeldItem(ItemStack var1) {
      if(var1 != null) {
         if(var1.item == GameItems.filledMap) {
            MapData var2 = ItemMap.getOrCreateMapData(var1, this.world);
            var2.decorations.remove(StringConstants3.stringTable[64] + this.entityId);
         }

         var1.frame = null;
      }
   }
}
