/*
 * Drives a water creature that swims along a randomly chosen direction and animates its wings in
 * pulses. updateAITasks picks or clears a float direction held in this class's own motionX/Y/Z
 * fields, which shadow the inherited double velocity of the same names. onLivingUpdate scales that
 * direction by the decaying wingFlap into the inherited velocity while water is found below, or
 * applies gravity otherwise. travel then moves the creature by the inherited velocity.
 */
package unnamed;

public class Chicken extends WaterAnimalEntity {

   public float prevWingAngle;
   public float wingAngle;
   /**
    * Thrust multiplier: set to 1 late in each stroke, then decays by 0.9 per tick in the second
    * half of the cycle; it scales the swim direction.
    */
   private float wingFlap;
   private float wingSpeed;
   /**
    * Phase advance per tick, from 1/(r+1)*0.2 with r in [0,1): r=0 gives 0.2, and r near 1 gives
    * about 0.1.
    */
   private float flapSpeed;
   public float pitch;
   public float yaw;
   public float prevPitch;
   public float prevYaw;
   private float flapPhase;
   /**
    * Swim direction chosen by updateAITasks, kept apart from the inherited velocity of the same
    * name.
    */
   private float motionX;
   private float motionY;
   private float motionZ;
   private PathFinder pathing;
   private float motionXUnused;


   public final float getEyeHeight() {
      return 0.4F;
   }

   public Chicken(World world) {
      super(world);
      this.setSize(0.95F, 0.95F);
      this.flapSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
   }

   public final String getLivingSound() {
      return null;
   }

   public final void updateAITasks() {
      ++this.despawnTimer;
      // After more than 100 counted ticks the creature stops choosing directions and holds still.
      if(this.despawnTimer > 100) {
         this.motionX = this.motionZ = this.motionY = 0.0F;
      } else if(this.random.nextInt(50) == 0 || !this.inWater || this.motionX == 0.0F && this.motionY == 0.0F && this.motionZ == 0.0F) {
         // pick a new random direction
         float angle = this.random.nextFloat() * 3.1415927F * 2.0F;
         // Horizontal speed lies on a 0.2-radius circle at the random angle; vertical speed is in
         // [-0.1, 0.1).
         this.motionX = MathHelper.fastCos(angle) * 0.2F;
         this.motionY = -0.1F + this.random.nextFloat() * 0.2F;
         this.motionZ = MathHelper.sin(angle) * 0.2F;
      }

      this.updateWings2();
   }

   public final boolean canSpawnHere() {
      return this.posY > 45.0D && this.posY < 63.0D && super.canSpawnHere();
   }

   public final void dropFewItems(boolean hit, int bonus) {
      // Drops 1 to bonus+3 items; with bonus 0 that is 1, 2 or 3.
      int count = this.random.nextInt(bonus + 3) + 1;

      for(int i = 0; i < count; ++i) {
         this.dropItem(new ItemStack(GameItems.lootItem, 1, 0), 0.0F);
      }

   }

   public final String getHurtSound() {
      return null;
   }

   public final Item getLootTable() {
      return Item.fromId(0);
   }

   public final void travel(float strafe, float forward) {
      // Ignores strafe and forward input; movement comes only from the velocity set in
      // onLivingUpdate.
      this.moveEntity(super.motionX, super.motionY, super.motionZ);
   }

   public final String getAmbientSound() {
      return null;
   }

   public final void onLivingUpdate() {
      super.onLivingUpdate();
      this.prevPitch = this.pitch;
      this.prevYaw = this.yaw;
      this.prevWingAngle = this.wingAngle;
      this.flapPhase += this.flapSpeed;
      float f;
      // Wraps the phase at 2π, and on each wrap there is a 1-in-10 chance of a new flap speed.
      if(this.flapPhase > 6.2831855F) {
         this.flapPhase -= 6.2831855F;
         if(this.random.nextInt(10) == 0) {
            this.flapSpeed = 1.0F / (this.random.nextFloat() + 1.0F) * 0.2F;
         }
      }

      if(this.isSolidBelow()) {
         // The first half of the cycle is the stroke: f runs from 0 to 1 and the wing swings out
         // as sin(f²π)·π/4. Past f=0.75 (phase about 2.36), thrust and spin reset to full.
         if(this.flapPhase < 3.1415927F) {
            f = this.flapPhase / 3.1415927F;
            this.wingAngle = MathHelper.sin(f * f * 3.1415927F) * 3.1415927F * 0.25F;
            if(f > 0.75D) {
               this.wingFlap = 1.0F;
               this.wingSpeed = 1.0F;
            } else {
               this.wingSpeed *= 0.8F;
            }
         } else {
            // In the second half the wings rest while thrust and spin fade.
            this.wingAngle = 0.0F;
            this.wingFlap *= 0.9F;
            this.wingSpeed *= 0.99F;
         }

         if(!this.world.disableSpawns) {
            // Velocity is the stored direction times thrust, so the creature surges after each
            // stroke and glides to a stop.
            super.motionX = (double)(this.motionX * this.wingFlap);
            super.motionY = (double)(this.motionY * this.wingFlap);
            super.motionZ = (double)(this.motionZ * this.wingFlap);
         }

         f = MathHelper.sqrt(super.motionX * super.motionX + super.motionZ * super.motionZ);
         // Body yaw eases 10% per tick toward the heading of the horizontal velocity, in degrees.
         this.renderYawOffset += (-((float)Math.atan2(super.motionX, super.motionZ)) * 180.0F / 3.1415927F - this.renderYawOffset) * 0.1F;
         this.rotationYaw = this.renderYawOffset;
         this.yaw += 3.1415927F * this.wingSpeed * 1.5F;
         // Pitch eases 10% per tick toward the angle between horizontal speed f and vertical
         // velocity.
         this.pitch += (-((float)Math.atan2((double)f, super.motionY)) * 180.0F / 3.1415927F - this.pitch) * 0.1F;
      } else {
         // Out of water the wings flap by |sin(phase)| and the body only sinks: 0.08 gravity, then
         // 0.98 drag per tick, with pitch easing 2% toward -90.
         this.wingAngle = Math.abs(MathHelper.sin(this.flapPhase)) * 3.1415927F * 0.25F;
         if(!this.world.disableSpawns) {
            super.motionX = 0.0D;
            super.motionY -= 0.08D;
            super.motionY *= (double)0.98F;
            super.motionZ = 0.0D;
         }

         this.pitch = (float)((double)this.pitch + (double)(-90.0F - this.pitch) * 0.02D);
      }

   }

   public final boolean isSolidBelow() {
      // Tests the bounding box, stretched 0.6 downward, against water; the result selects the
      // swimming branch of onLivingUpdate.
      return this.world.isSolid(this.boundingBox.expand(0.0D, (double)(-0.6000000238418579F), 0.0D), Material3.water, this);
   }

   public final void updateFallState() {
      super.updateFallState();
      this.setFallDistance(DataPacket2.attackDamage).addValue(10.0D);
   }

   public final boolean canDespawn() {
      return false;
   }
}
