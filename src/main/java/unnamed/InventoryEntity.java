/*
 * Rail cart entity with item slots that hands out, splits and replaces stacks through the
 * StateSource methods. It starts with 36 slots and uses getSize after loading. Stacks are saved as
 * a list of slot-tagged compounds and scattered as item entities. Contents are dropped from
 * spawnParticles and from every tick while needsUpdate holds; setAirSupply clears that flag before
 * delegating, which stops the tick-time drop. Horizontal speed is damped by a factor derived from
 * the comparator level.
 */
package unnamed;

/**
 * Cart entity holding item slots; a stack's count is capped at 64.
 */
public abstract class InventoryEntity extends RailCart implements StateSource {

   private WingModel itemSpawner;
   private DirectoryEntryList particleSystem;

   @Override
   public final String getName() {
      return this.hasCustomName()?this.customName:StringConstants2.strings[53];
   }

   public InventoryEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public final void onPreUpdate() {
   }

   @Override
   public final void onPostUpdate() {
   }

   @Override
   public final boolean matches(Entity entity) {
      // Reachable only while not dead and within 8 blocks, since 64 is the squared distance.
      return !this.dead && entity.getDistanceSqTo(this) <= 64.0D;
   }

   @Override
   public final boolean canPlace(int slot, ItemStack stack) {
      return true;
   }

   @Override
   public final ItemStack getStateByIndex(int slot) {
      return this.slots[slot];
   }

   @Override
   public final ItemStack getStateAt(int slot, int amount) {
      ItemStack result = null;
      if(this.slots[slot] != null) {
         // If the slot holds no more than amount, the whole stack moves out and the slot empties;
         // otherwise amount is split off, e.g. 10 held and 4 asked returns 4 and leaves 6.
         if(this.slots[slot].stackSize <= amount) {
            result = this.slots[slot];
            this.slots[slot] = null;
         } else {
            result = this.slots[slot].split(amount);
            if(this.slots[slot].stackSize == 0) {
               this.slots[slot] = null;
            }
         }
      }

      return result;
   }

   @Override
   public final void setAirSupply(int value) {
      // Cleared before the super call so later ticks skip the drop loop.
      this.needsUpdate = false;
      super.setAirSupply(value);
   }

   @Override
   public final int getInventoryStackLimit() {
      return 64;
   }
   /**
    * Replaced by an array of getSize() length whenever NBT is loaded.
    */
   private ItemStack[] slots = new ItemStack[36];
   private boolean needsUpdate = true;

   public InventoryEntity(World world) {
      super(world);
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      ListTag items = new ListTag();

      for(int slot = 0; slot < this.slots.length; ++slot) {
         if(this.slots[slot] != null) {
            CompoundTag itemTag = new CompoundTag();
            // The slot index is saved as one byte next to the item's own data.
            itemTag.setByte(LiteralStrings.strings[902], (byte)slot);
            this.slots[slot].writeToNBT(itemTag);
            items.add(itemTag);
         }
      }

      tag.setTag(LiteralStrings.strings[901], items);
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      ListTag items = tag.getList(LiteralStrings.strings[901], 10);
      // Any current contents are discarded before the saved list is applied.
      this.slots = new ItemStack[this.getSize()];

      for(int index = 0; index < items.size(); ++index) {
         CompoundTag itemTag = items.getCompound(index);
         int slot;
         // Masking with 255 reads the byte back as 0 to 255; entries at or past the array length
         // are skipped.
         if((slot = itemTag.getByte(LiteralStrings.strings[902]) & 255) >= 0 && slot < this.slots.length) {
            this.slots[slot] = ItemStack.readFromNBT(itemTag);
         }
      }

   }

   @Override
   public boolean accept(Entity entity) {
      if(!this.world.isRemote) {
         // Only the non-remote side sets the target, but both sides report the interaction as
         // handled.
         entity.setTarget((StateSource)this);
      }

      return true;
   }

   @Override
   public final void setState(int slot, ItemStack stack) {
      this.slots[slot] = stack;
      if(stack != null) {
         int size;
         // Caps the passed-in stack itself, so 70 becomes 64 on the caller's object too.
         if((size = stack.stackSize) > 64) {
            stack.stackSize = 64;
         }
      }

   }

   @Override
   public final void applySlowdown() {
      float factor;
      // factor = 0.98 + (15 - level) × 0.001, giving 0.995 at level 0 and 0.98 at level 15;
      // vertical motion is zeroed.
      this.motionX *= (double)(factor = 0.98F + (float)(15 - SlotContainer.calculateComparatorLevel(this)) * 0.001F);
      this.motionY *= 0.0D;
      this.motionZ *= (double)factor;
   }

   @Override
   public final void tick4() {
   }

   @Override
   public void spawnParticles(MenuItem cause) {
      super.spawnParticles(cause);

      for(int slot = 0; slot < this.getSize(); ++slot) {
         ItemStack stack;
         if((stack = this.slots[slot]) != null) {
            // One random offset from 0.1 to 0.9 per axis puts every drop from this slot at the
            // same point near the entity's position.
            float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
            float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
            float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

            while(stack.stackSize > 0) {
               int count;
               // Each drop takes 10 to 30 items and the last takes whatever remains, e.g. 64 might
               // leave as 25, 30 and 9.
               if((count = this.random.nextInt(21) + 10) > stack.stackSize) {
                  count = stack.stackSize;
               }

               stack.stackSize -= count;
               Balloon drop = new Balloon(this.world, this.posX + (double)offsetX, this.posY + (double)offsetY, this.posZ + (double)offsetZ, new ItemStack(stack.item, count, stack.damage));
               if (stack.hasTagCompound()) {
                  // The drop's stack receives the result of fetchResult on the source tag
                  // compound.
                  drop.fetchResult().tagCompound = (CompoundTag) stack.tagCompound.fetchResult();
               }
               // Small Gaussian scatter with an upward bias of 0.2 on Y.
               drop.motionX = (double)((float)this.random.nextGaussian() * 0.05F);
               drop.motionY = (double)((float)this.random.nextGaussian() * 0.05F + 0.2F);
               drop.motionZ = (double)((float)this.random.nextGaussian() * 0.05F);
               this.world.spawnEntity(drop);
            }
         }
      }

   }

   @Override
   public final ItemStack getStateOf(int slot) {
      ItemStack stack;
      // Removes and returns the whole stack, leaving the slot empty; null if it was already empty.
      if(this.slots[slot] != null) {
         stack = this.slots[slot];
         this.slots[slot] = null;
         return stack;
      } else {
         return null;
      }
   }

   @Override
   public final void tick() {
      // The drop runs on each tick, before the parent update, until setAirSupply clears the flag.
      if(this.needsUpdate) {
         // Drop the stored stacks in random-sized portions
         for(int slot = 0; slot < this.getSize(); ++slot) {
            ItemStack stack;
            if((stack = this.slots[slot]) != null) {
               float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
               float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
               float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

               while(stack.stackSize > 0) {
                  int count;
                  if((count = this.random.nextInt(21) + 10) > stack.stackSize) {
                     count = stack.stackSize;
                  }

                  stack.stackSize -= count;
                  Balloon drop = new Balloon(this.world, this.posX + (double)offsetX, this.posY + (double)offsetY, this.posZ + (double)offsetZ, new ItemStack(stack.item, count, stack.damage));

                  if (stack.isValid()) {
                     drop.fetchResult().tagCompound = (CompoundTag) stack.tagCompound.fetchResult();
                  }

                  drop.motionX = (double)((float)this.random.nextGaussian() * 0.05F);
                  drop.motionY = (double)((float)this.random.nextGaussian() * 0.05F + 0.2F);
                  drop.motionZ = (double)((float)this.random.nextGaussian() * 0.05F);
                  this.world.spawnEntity(drop);
               }
            }
         }
      }

      super.tick();
   }
}
