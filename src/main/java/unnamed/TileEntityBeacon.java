/*
 * Drives a block entity that checks every 80 world ticks how many complete metal layers lie below
 * it. When the count first climbs to four it messages nearby entities, and it applies the chosen
 * primary and secondary status effects to entities in range. setPrimaryEffect and
 * setSecondaryEffect accept only effect ids that the current level count unlocks in pyramidLayers,
 * so they rely on levels already being computed or loaded. The effect ids and level count are
 * saved through NBT and sent in the update packet. A single item slot takes emeralds, diamonds,
 * gold ingots or iron ingots.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class TileEntityBeacon extends TileEntityBase implements StateSource {
   /**
    * Holds -1 until the first tick or NBT load; tick stores 0 to 4 complete layers.
    */
   public int levels = -1;
   public int primaryEffect;
   public int secondaryEffect;
   public float rotation;
   public boolean active;
   public String customName;
   private ItemStack beamSegment;
   /**
    * Effects unlocked per layer index: setPrimaryEffect draws on the first three rows,
    * setSecondaryEffect on all four.
    */
   public static StatusEffect[][] pyramidLayers = new StatusEffect[][]{{StatusEffect.moveSpeed, StatusEffect.digSpeed}, {StatusEffect.resistance, StatusEffect.jump}, {StatusEffect.damageBoost}, {StatusEffect.regeneration}};
   public long ticks;

   /**
    * Clears the secondary effect, then restores it only when all four layers are complete and the
    * id appears in any row; any other id leaves it 0.
    */
   public final void setSecondaryEffect(int effectId) {
      this.secondaryEffect = 0;
      if (this.levels >= 4) {
         for(int layer = 0; layer < 4; ++layer) {
            StatusEffect[] effects;
            int count = (effects = pyramidLayers[layer]).length;

            for(int index = 0; index < count; ++index) {
               StatusEffect effect = effects[index];
               if(effect.id == effectId) {
                  this.secondaryEffect = effectId;
                  return;
               }
            }
         }
      }

   }

   @Override
   public final void tick() {
      // Recompute the pyramid and apply the effects every 80 ticks.
      if(this.world.chunkCache.getWorldTime() % 80L == 0L) {
         TileEntityBeacon beacon = this;
         int previousLevels = this.levels;
         TileEntityBeacon owner;
         // Without a lit block above the beacon, no layers are scanned and the beacon is inactive
         // at level 0.
         if (beacon.world.isBlockLit(beacon.posX, beacon.posY + 1, beacon.posZ)) {
            beacon.active = true;
            beacon.levels = 0;

            // The update runs only after a layer passes without a break, so levels ends as the
            // count of consecutive complete layers; e.g. layers 1 and 2 full and layer 3 missing a
            // block gives 2. Reaching y below 0 also stops the count.
            for (int level = 1; level <= 4; beacon.levels = level++) {
               int layerY;
               if ((layerY = beacon.posY - level) < 0) {
                  break;
               }

               byte complete = 1;

               layerScan:
               for (int x = beacon.posX - level; x <= beacon.posX + level && complete != 0; ++x) {
                  for (int z = beacon.posZ - level; z <= beacon.posZ + level; ++z) {
                     Block block;
                     // Layer n is the (2n+1)-square n blocks down, e.g. 5x5 at posY-2 for n=2. Only
                     // the three metal blocks pass.
                     if ((block = beacon.world.getTile(x, layerY, z)) != Blocks.GOLD_BLOCK && block != Blocks.DIAMOND_BLOCK && block != Blocks.IRON_BLOCK) {
                        complete = 0;
                        break layerScan;
                     }
                  }
               }
               if (complete == 0) {
                  break;
               }
            }

            // A lit beacon over no complete layer still counts as inactive.
            if (beacon.levels == 0) {
               beacon.active = false;
            }
         } else {
            beacon.active = false;
            beacon.levels = 0;
         }

         owner = this;
         // Fires only on the tick the count climbs to four, e.g. from 3 to 4, and not while it
         // stays at four. The box runs from the beacon four blocks down, widened by 10
         // horizontally and 5 vertically.
         if (!owner.world.disableSpawns && owner.levels == 4 && previousLevels < owner.levels) {
            Iterator iterator = owner.world.getEntitiesOfClassInBox(Entity.class, AABB.create(owner.posX, owner.posY, owner.posZ, owner.posX, owner.posY - 4, owner.posZ).inflate(10.0D, 5.0D, 10.0D), (EntitySelector)null).iterator();

            while(iterator.hasNext()) {
               Entity entity;
               (entity = (Entity)iterator.next()).sendMessage(SoundEvents.soundEffect, 1);
            }
         }

         TileEntityBeacon target = this;
         if (target.active && target.levels > 0 && !target.world.disableSpawns && target.primaryEffect > 0) {
            // Reach grows by 10 per layer from a base of 10, e.g. 3 layers give 40 blocks each
            // way; maxY is then raised to 256 so the box extends up to that height.
            double range = (double)(target.levels * 10) + 10.0D;
            int amplifier = 0;
            // At four layers, choosing the same effect twice raises the primary to amplifier 1
            // instead of adding a second effect.
            if (target.levels >= 4 && target.primaryEffect == target.secondaryEffect) {
               amplifier = 1;
            }

            AABB area;
            (area = AABB.create(target.posX, target.posY, target.posZ, target.posX + 1, target.posY + 1, target.posZ + 1).inflate(range, range, range)).maxY = 256.0D;
            List entities = target.world.getEntitiesOfClassInBox(Entity.class, area, (EntitySelector)null);

            Iterator iterator;
            Entity entity;
            for(iterator = entities.iterator(); iterator.hasNext(); entity.addEffect(new PotionEffect(target.primaryEffect, 180, amplifier, true))) {
               entity = (Entity)iterator.next();
            }

            // A different secondary effect is added separately at amplifier 0, reusing the entity
            // list gathered for the primary.
            if (target.levels >= 4 && target.primaryEffect != target.secondaryEffect && target.secondaryEffect > 0) {
               iterator = entities.iterator();

               while(iterator.hasNext()) {
                  (entity = (Entity)iterator.next()).addEffect(new PotionEffect(target.secondaryEffect, 180, 0, true));
               }
            }
         }
      }

   }

   /**
    * Accepts only ids from rows below both levels and 3, so e.g. 2 layers allow rows 0 and 1, and
    * the last row is never a valid primary; an unmatched id leaves it 0.
    */
   public final void setPrimaryEffect(int effectId) {
      this.primaryEffect = 0;
      int layer = 0;

      while(layer < this.levels && layer < 3) {
         StatusEffect[] effects;
         int count = (effects = pyramidLayers[layer]).length;

         for(int index = 0; index < count; ++index) {
            StatusEffect effect;
            if ((effect = effects[index]).id == effectId) {
               this.primaryEffect = effectId;
               return;
            }
         }

         ++layer;
      }

   }

   @Override
   public final double getRenderDistanceSq() {
      // 65536 is 256 squared.
      return 65536.0D;
   }

   @Override
   public final void readFromNbt(CompoundTag tag) {
      super.readFromNbt(tag);
      // writeToNbt writes under the same three keys, so changing a key in one place means changing
      // it in both.
      this.primaryEffect = tag.getInt(LiteralStrings.strings[31]);
      this.secondaryEffect = tag.getInt(LiteralStrings.strings[32]);
      this.levels = tag.getInt(LiteralStrings.strings[33]);
   }

   @Override
   public final void writeToNbt(CompoundTag tag) {
      super.writeToNbt(tag);
      tag.setInt(LiteralStrings.strings[31], this.primaryEffect);
      tag.setInt(LiteralStrings.strings[32], this.secondaryEffect);
      tag.setInt(LiteralStrings.strings[33], this.levels);
   }

   @Override
   public final Packet getUpdatePacket() {
      CompoundTag tag = new CompoundTag();
      // Sends the same full NBT state a save would write, together with the beacon's position.
      this.writeToNbt(tag);
      return new BlockEntityData(this.posX, this.posY, this.posZ, 3, tag);
   }

   @Override
   public final boolean canPlace(int slot, ItemStack stack) {
      return stack.item == GameItems.EMERALD || stack.item == GameItems.DIAMOND || stack.item == GameItems.GOLD_INGOT || stack.item == GameItems.IRON_INGOT;
   }

   @Override
   public final ItemStack getStateAt(int slot, int count) {
      if (slot == 0 && this.beamSegment != null) {
         if (count >= this.beamSegment.stackSize) {
            ItemStack taken = this.beamSegment;
            this.beamSegment = null;
            return taken;
         } else {
            this.beamSegment.stackSize -= count;
            ItemStack remaining = this.beamSegment;
            return new ItemStack(remaining.item, count, remaining.damage);
         }
      } else {
         return null;
      }
   }

   @Override
   public final ItemStack getStateByIndex(int slot) {
      return slot == 0 ? this.beamSegment : null;
   }

   @Override
   public final ItemStack getStateOf(int slot) {
      if (slot == 0 && this.beamSegment != null) {
         ItemStack taken = this.beamSegment;
         this.beamSegment = null;
         return taken;
      } else {
         return null;
      }
   }

   @Override
   public final void setState(int slot, ItemStack stack) {
      if (slot == 0) {
         this.beamSegment = stack;
      }

   }

   @Override
   public final int getMode() {
      return 1;
   }

   @Override
   public final int getHeight() {
      return 1;
   }

   @Override
   public final boolean matches(Entity entity) {
      // An entity qualifies only while this object is still the tile at its position and the
      // entity is within 8 blocks of its centre, 64 being 8 squared.
      return this.world.getTileSlice(this.posX, this.posY, this.posZ) != this ? false : entity.distanceSqTo((double)this.posX + 0.5D, (double)this.posY + 0.5D, (double)this.posZ + 0.5D) <= 64.0D;
   }

   @Override
   public final boolean isSolid() {
      // A non-empty custom name decides both this result and which name getName returns.
      return this.customName != null && this.customName.length() > 0;
   }

   @Override
   public final String getName() {
      return this.isSolid() ? this.customName : LiteralStrings.strings[34];
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void closeContainer() {
   }
}
