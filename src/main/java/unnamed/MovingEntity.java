/*
 * Gives mobs a flying movement step: input accelerates motion, the entity moves by that motion,
 * then all three axes are damped. The damping is 0.8 in liquid, 0.5 when updateDrowning is true,
 * and block-based friction otherwise. Limb-swing animation then follows horizontal distance. Jump
 * and fall hooks do nothing, and isSwimming is always false.
 */
package unnamed;

public abstract class MovingEntity extends AbstractMob {
   @Override
   public final void moveWithFriction(float strafe, float forward) {
      float friction;
      float factor;
      if (this.isInLiquid()) {
         this.moveFlying(strafe, forward, 0.02F);
         this.moveInDirection(this.motionX, this.motionY, this.motionZ);
         // In liquid, motion keeps 80% per tick after a 0.02 acceleration.
         this.motionX *= 0.800000011920929D;
         this.motionY *= 0.800000011920929D;
         this.motionZ *= 0.800000011920929D;
      } else if (this.updateDrowning()) {
         this.moveFlying(strafe, forward, 0.02F);
         this.moveInDirection(this.motionX, this.motionY, this.motionZ);
         // When updateDrowning is true, motion is halved each tick.
         this.motionX *= 0.5D;
         this.motionY *= 0.5D;
         this.motionZ *= 0.5D;
      } else {
         friction = 0.91F;
         if (this.onGround) {
            // Friction comes from the scaleY of the block below the floored boundingBox.minY
            // height.
            friction = world.getBlockAt(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(boundingBox.minY) - 1, MathHelper2.floorDouble(this.posZ)).scaleY * 0.91F;
         }

         // Ground acceleration scales inversely with friction cubed. A block scaleY of 0.6 gives
         // friction 0.546, a cube of about 0.1628 and a factor of about 1.0, so acceleration is
         // 0.1. Airborne acceleration stays 0.02.
         factor = 0.16277136F / (friction * friction * friction);
         this.moveFlying(strafe, forward, this.onGround ? 0.1F * factor : 0.02F);
         friction = 0.91F;
         if (this.onGround) {
            friction = world.getBlockAt(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(boundingBox.minY) - 1, MathHelper2.floorDouble(this.posZ)).scaleY * 0.91F;
         }

         this.moveInDirection(this.motionX, this.motionY, this.motionZ);
         // Airborne motion keeps 91% per tick; on ground it keeps scaleY × 0.91.
         this.motionX *= (double)friction;
         this.motionY *= (double)friction;
         this.motionZ *= (double)friction;
      }

      this.prevLimbSwing = this.limbSwingAmount;
      double deltaX = this.posX - this.prevPosX;
      double deltaZ = this.posZ - this.prevPosZ;
      // The factor is reused as horizontal distance moved × 4, capped at 1; moving 0.1 gives 0.4.
      if ((factor = MathHelper2.sqrtDouble(deltaX * deltaX + deltaZ * deltaZ) * 4.0F) > 1.0F) {
         factor = 1.0F;
      }

      // limbSwingAmount moves 40% of the way to that target each tick.
      this.limbSwingAmount += (factor - this.limbSwingAmount) * 0.4F;
      this.limbSwing += this.limbSwingAmount;
   }

   @Override
   public final void onJump(float distance) {
   }

   @Override
   public final void fallOnGround(double distance, boolean onGround) {
   }

   @Override
   public final boolean isSwimming() {
      return false;
   }

   public MovingEntity(World world) {
      super(world);
   }

   // the pack size under the name that a subclass overrides
   @Override
   public int getMaxSpawnedInChunk() {
      // Routes through getArmorSlotCount, which returns the superclass value unless a subclass
      // overrides it.
      return getArmorSlotCount();
   }

   public int getArmorSlotCount() {
      return super.getMaxSpawnedInChunk();
   }
}
