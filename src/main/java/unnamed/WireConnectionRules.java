/*
 * Lets an item merge into an existing targetBlock instead of placing a new block. When the clicked
 * tile, or the tile next to it on the clicked side, holds targetBlock whose low three metadata
 * bits equal the stack's damage, that tile becomes sideRules at the same level. The first
 * canPlaceAt only reports whether this can happen. The second performs it, uses up one item and
 * plays sideRules' step sound. Both fall back to the superclass when no merge applies.
 */
package unnamed;

public final class WireConnectionRules extends NavigatorWrapper {
   private ConnectedBlock targetBlock;
   private FlagTileLayer powerRules;
   private ConnectedBlock sideRules;
   private boolean bypassSuper;

   public WireConnectionRules(Block block, ConnectedBlock a, ConnectedBlock b, boolean bypass) {
      super(block);
      this.targetBlock = a;
      this.sideRules = b;
      this.bypassSuper = bypass;
      this.count = 0;
      this.enabled = true;
   }

   @Override
   public final int getItemMetadata(int level) {
      // The damage level becomes the placed metadata unchanged, which is why the merge checks
      // compare the stack's damage with metadata bits 0-2.
      return level;
   }

   @Override
   public final boolean canPlaceAt(World world, int x, int y, int z, int side, AbstractLivingEntity entity, ItemStack stack) {
      int origX = x;
      int origY = y;
      int origZ = z;
      Block block = world.sampleTile(x, y, z);
      int meta = world.getColorIndex(x, y, z);
      // Bits 0-2 hold the level and bit 3 is a separate flag. For example, metadata 11 gives level
      // 3 with bit 3 set, so only a click on side 0 with a stack of damage 3 matches here.
      int level = meta & 7;
      boolean isTop = (meta & 8) != 0;
      if(side == 1 && !isTop || side == 0 && isTop) {
         if(block == this.targetBlock && level == stack.damage) {
            return true;
         }
      }

      // Step to the neighbouring position on the clicked side
      if(side == 0) {
         --y;
      }

      if(side == 1) {
         ++y;
      }

      if(side == 2) {
         --z;
      }

      if(side == 3) {
         ++z;
      }

      if(side == 4) {
         --x;
      }

      if(side == 5) {
         ++x;
      }

      // The neighbour check ignores bit 3 and the clicked side, so a matching level alone is
      // enough.
      block = world.sampleTile(x, y, z);
      meta = world.getColorIndex(x, y, z);
      level = meta & 7;
      if(block == this.targetBlock && level == stack.damage) {
         return true;
      } else if(!super.canPlaceAt(world, origX, origY, origZ, side, entity, stack)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String getItemName(ItemStack stack) {
      return this.targetBlock.getSideName(stack.damage);
   }

   @Override
   public final ShaderParams getSlot(int index) {
      // The first argument is always 2, so every index is looked up on the same block from this
      // item.
      return Block.fromItem(this).getSlot(2, index);
   }

   @Override
   public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      // With bypass set, no merge is attempted at all.
      if(this.bypassSuper) {
         return super.canPlaceAt(stack, entity, world, x, y, z, side, hitX, hitY, hitZ);
      } else if(stack.stackSize == 0) {
         return false;
      } else if(!entity.isChunkLoaded(stack)) {
         return false;
      } else {
         boolean placed = false;
         Block block = world.sampleTile(x, y, z);
         int meta = world.getColorIndex(x, y, z);
         int level = meta & 7;
         boolean isTop = (meta & 8) != 0;
         if((side == 1 && !isTop || side == 0 && isTop) && block == this.targetBlock && level == stack.damage) {
            placed = true;
            AABB box = this.sideRules.getCollisionBoundingBox(world, x, y, z);
            // An item is used up only if the collision box is free and the block change succeeds.
            // If either fails, the method still returns true and the stack is unchanged.
            if(world.isBoxFree(box, (Entity)null) && world.setBlockStateFlags(x, y, z, this.sideRules, level, 3)) {
               world.playSoundAt((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.sideRules.stepSound.getSoundName(), (this.sideRules.stepSound.y + 1.0F) / 2.0F, this.sideRules.stepSound.x * 0.8F);
               --stack.stackSize;
            }

            return true;
         } else {
            int targetY = y;
            int targetZ = z;
            int targetX = x;
            World targetWorld = world;
            WireConnectionRules self = this;
            // Step to the neighbouring position on the clicked side
            if(side == 0) {
               --targetY;
            }

            if(side == 1) {
               ++targetY;
            }

            if(side == 2) {
               --targetZ;
            }

            if(side == 3) {
               ++targetZ;
            }

            if(side == 4) {
               --targetX;
            }

            if(side == 5) {
               ++targetX;
            }

            block = targetWorld.sampleTile(targetX, targetY, targetZ);
            meta = targetWorld.getColorIndex(targetX, targetY, targetZ);
            level = meta & 7;
            // As in the check-only method, the neighbour merge ignores bit 3.
            if(block == self.targetBlock && level == stack.damage) {
               placed = true;
               AABB targetBox = self.sideRules.getCollisionBoundingBox(targetWorld, targetX, targetY, targetZ);
               if(targetWorld.isBoxFree(targetBox, (Entity)null) && targetWorld.setBlockStateFlags(targetX, targetY, targetZ, self.sideRules, level, 3)) {
                  targetWorld.playSoundAt((float)targetX + 0.5F, (float)targetY + 0.5F, (float)targetZ + 0.5F, self.sideRules.stepSound.getSoundName(), (self.sideRules.stepSound.y + 1.0F) / 2.0F, self.sideRules.stepSound.x * 0.8F);
                  --stack.stackSize;
               }
            }

            // The superclass is tried only when neither tile matched, and it gets the clicked
            // coordinates.
            if(!placed && !super.canPlaceAt(stack, entity, world, x, y, z, side, hitX, hitY, hitZ)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
}
