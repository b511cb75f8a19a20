/*
 * Places a new RowBoat entity on the block the player is looking at when the item is used. The use
 * handler casts a ray five blocks out from the player's eye along the look direction. It refuses
 * placement if the border-expanded box of any collidable nearby entity contains the eye point, or
 * if the hit is not of mode FIRST. Otherwise it spawns the boat above the hit block, provided the
 * boat's shrunk box collides with nothing, and uses up one item outside creative mode.
 */
package unnamed;

import java.util.List;

public final class Navigator extends Item {
   private SlotBarTexture texture;
   private ChestBlock chest;

   @Override
   public final ItemStack resolveStep(ItemStack stack, World world, AbstractLivingEntity player) {
      // Each of these sums reduces to the current value, since the difference is added back with
      // no partial-tick factor; eyeY is then raised by 1.62 less the entity's yOffset.
      float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
      float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
      double eyeX = player.prevPosX + (player.posX - player.prevPosX);
      double eyeY = player.prevPosY + (player.posY - player.prevPosY) + 1.62D - (double) player.yOffset;
      double eyeZ = player.prevPosZ + (player.posZ - player.prevPosZ);
      Vec3 eyePos = Vec3.create(eyeX, eyeY, eyeZ);
      // Yaw and pitch are converted from degrees to radians by the 0.017453292 factor and combined
      // into a unit look vector.
      float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
      float sinYaw = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
      float nCosPitch = -MathHelper.cos(-pitch * 0.017453292F);
      float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
      float dirX = sinYaw * nCosPitch;
      float dirY = sinPitch;
      float dirZ = cosYaw * nCosPitch;
      double range = 5.0D;
      Vec3 ray = eyePos.add((double) dirX * range, (double) dirY * range, (double) dirZ * range);
      // Only a block hit inside the five-block segment counts; a null result returns the stack
      // unchanged.
      RayTraceResult rayHit = world.rayTraceBlocks(eyePos, ray, true, false, false);
      if (rayHit == null) {
         return stack;
      } else {
         byte blocked = 0;
         float partialTicks = 1.0F;
         Vec3 look = player.getLook(partialTicks);
         double boxX = range * look.x;
         double boxY = range * look.y;
         double boxZ = range * look.z;
         // The search box is the player's box swept along the full look vector and grown by one
         // block on every side, so it covers entities near the ray.
         AABB aabb = player.boundingBox.addCoord(boxX, boxY, boxZ).expand(1.0D, 1.0D, 1.0D);
         List nearbyEntities = world.getEntitiesExcluding(player, aabb, null);

         for (int i = 0; i < nearbyEntities.size(); ++i) {
            Entity entity;
            // Only collidable entities are checked, each with its box grown by its own border
            // size; any one that contains the eye point blocks placement.
            if ((entity = (Entity) nearbyEntities.get(i)).canBeCollidedWith()) {
               float borderSize = entity.getBorderSize();
               AABB entityBox = entity.boundingBox.expand(borderSize, borderSize,
                       borderSize);
               if (entityBox.isVecInside(eyePos)) {
                  blocked = 1;
               }
            }
         }

         if (blocked != 0) {
            return stack;
         } else if (rayHit.mode != Mode.FIRST) {
            return stack;
         } else {
            int targetX = rayHit.blockX;
            int targetY = rayHit.blockY;
            int targetZ = rayHit.blockZ;
            // Hitting a snow layer lowers the target by one block, so the boat is placed at the
            // snow's own height rather than on top of it.
            if (world.getBlock(targetX, targetY, targetZ) == Blocks.snowLayer) {
               --targetY;
            }

            // The boat is centred on the block's top face, and its yaw snaps to a multiple of 90:
            // yaw 180 gives floor(2.5)=2, (2&3)-1=1, so 90; yaw -90 gives floor(-0.5)=-1,
            // (-1&3)-1=2, so 180.
            RowBoat minecart;
            (minecart = new RowBoat(world, (float) targetX + 0.5F, (float) targetY + 1.0F, (float) targetZ + 0.5F))
                  .rotationYaw = ((MathHelper.floor(player.rotationYaw * 4.0F / 360.0F + 0.5D)
                    & 3) - 1)
                  * 90;
            // The box is shrunk by 0.1 on every side so that merely touching neighbours is not a
            // collision; any real overlap cancels placement.
            aabb = minecart.boundingBox.expand(-0.1D, -0.1D, -0.1D);
            if (!world.getCollidingBoxes(minecart, aabb).isEmpty()) {
               return stack;
            } else {
               // Only a non-remote world spawns the entity, but the stack is reduced on both
               // sides.
               if (!world.isRemote) {
                  world.spawnEntity(minecart);
               }

               if (!player.capabilities.creativeMode) {
                  stack.stackSize--;
               }

               return stack;
            }
         }
      }
   }

   public Navigator() {
      super();
      // Sets a maximum damage of 1 and tags the item with the TRANSPORT type.
      this.defaultMaxDamage = 1;
      this.itemProperties = GameObjectType.TRANSPORT;
   }
}
