/*
 * Lets a hanging entity hold one item stack and a rotation, both kept in the entity's data
 * controller: the stack in slot 2 and the rotation in slot 3. Interacting places a copy of the
 * player's held stack, or turns the rotation once a stack is held. Damage or an entity hit drops
 * the held stack with probability variationProbability. The stack, rotation and chance are saved
 * only while a stack is held.
 */
package unnamed;

public class ProjectileEntity extends HangingEntity {
   private Arrow saveTask;
   private I18n loadTask;
   private ResourceEntry2 alteredGenerator;
   private float variationProbability = 1.0F;
   private TreeFeature2 since;

   @Override
   public final void onEntityHit(Entity entity) {
      this.hitEntity(entity, true);
   }

   public ProjectileEntity(World world) {
      super(world);
   }

   public ProjectileEntity(World world, int x, int y, int z, int direction) {
      super(world, x, y, z, direction);
      this.setDirection(direction);
   }

   @Override
   public final int fetchResult() {
      return 9;
   }

   private void setVariant(int variant) {
      // Wraps the rotation into 0 to 3 for non-negative input, so rotation 3 plus one is stored as
      // 0.
      this.controller.updateObject(3, Byte.valueOf((byte)(variant % 4)));
   }

   @Override
   public final void writeToNBT(CompoundTag tag) {
      // Nothing of the held stack is written when the slot is empty, and readFromNBT restores the
      // rotation and chance only when the stored stack compound is non-empty.
      if(this.getOwner() != null) {
         tag.put(LangStrings.strings[841], this.getOwner().writeToNBT(new CompoundTag()));
         tag.put(StringConstants3.stringTable[65], (byte)this.getVariant());
         tag.put(StringConstants3.stringTable[66], this.variationProbability);
      }

      super.writeToNBT(tag);
   }

   @Override
   public final void readFromNBT(CompoundTag tag) {
      CompoundTag itemTag = tag.getCompound(LangStrings.strings[841]);
      if(itemTag != null && !itemTag.isEmpty()) {
         this.setHeldItem(ItemStack.loadFromNBT(itemTag));
         this.setVariant(tag.getByte(StringConstants3.stringTable[65]));
         // Without this key the field keeps its current value, which is 1.0 for a newly built
         // entity.
         if(tag.contains(StringConstants3.stringTable[66], 99)) {
            this.variationProbability = tag.getFloat(StringConstants3.stringTable[66]);
         }
      }

      super.readFromNBT(tag);
   }

   @Override
   public final boolean isInRangeToRenderDist(double distanceSq) {
      // distanceSq is compared with the square of this limit; with distanceScale 1.0 the limit is 1024,
      // squared 1048576.
      double limit = 16.0D * (64.0D * this.distanceScale);
      return distanceSq < limit * limit;
   }

   @Override
   public final boolean interactFirst(AbstractLivingEntity player) {
      if(this.getOwner() == null) {
         ItemStack stack;
         if((stack = player.inventory.getStack()) != null && !this.world.isRemote) {
            this.setHeldItem(stack);
            // Outside creative mode the source stack's count is decremented, and the active
            // slot is emptied once it reaches zero.
            if(!player.abilities.creativeMode && --stack.stackSize <= 0) {
               player.inventory.setSlot(player.inventory.selectedSlot, (ItemStack)null);
            }
         }
      } else if(!this.world.isRemote) {
         this.setVariant(this.getVariant() + 1);
      }

      return true;
   }

   @Override
   public final void resetCooldown() {
      // Registers the two slots that getOwner and getVariant read, starting the rotation at 0.
      this.controller.addObjectByDataType(2, 5);
      this.controller.putByte(3, Byte.valueOf((byte)0));
   }

   @Override
   public final boolean attackEntityFrom(MenuItem source, float amount) {
      if(super.contextLost) {
         return false;
      } else {
         if(this.getOwner() != null) {
            if(!this.world.isRemote) {
               // A held stack is dropped, subject to the chance, without the GameItems.itemFrame
               // stack, and the slot is emptied; returning true without calling super keeps the
               // entity from being damaged further this way.
               this.hitEntity(source.getParent(), false);
               this.setHeldItem((ItemStack)null);
            }

            return true;
         } else {
            return super.attackEntityFrom(source, amount);
         }
      }
   }

   @Override
   public final int getHeight() {
      return 9;
   }

   private void hitEntity(Entity entity, boolean dropFrame) {
      ItemStack held = this.getOwner();
      // A creative-mode entity only detaches the held stack, so nothing is dropped.
      if(entity instanceof AbstractLivingEntity && ((AbstractLivingEntity)entity).abilities.creativeMode) {
         this.clearHeldItem(held);
      } else {
         if(dropFrame) {
            this.dropItem(new ItemStack(GameItems.itemFrame), 0.0F);
         }

         // A chance of 1.0 drops the stack on every draw below 1; 0.0 never drops it.
         if(held != null && Random5.nextFloat() < this.variationProbability) {
            // The copy is detached and dropped, so the stack object in slot 2 is not itself
            // altered here.
            ItemStack drop = held.copy();
            this.clearHeldItem(drop);
            this.dropItem(drop, 0.0F);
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

   private void setHeldItem(ItemStack stack) {
      ItemStack copy;
      if(stack != null) {
         (copy = stack.copy()).stackSize = 1;
         copy.frame = this;
      } else {
         copy = null;
      }

      this.controller.updateObject(2, copy);
      this.controller.remove(2);
   }

   public final int getVariant() {
      return this.controller.getByte(3);
   }

   private void clearHeldItem(ItemStack stack) {
      if(stack != null) {
         if(stack.item == GameItems.filledMap) {
            // Removes this entity's marker from the map's decorations, keyed by a fixed prefix
            // plus entityId.
            ItemMap.getOrCreateMapData(stack, this.world).decorations.remove(StringConstants3.stringTable[64] + this.entityId);
         }

         stack.frame = null;
      }
   }
}
