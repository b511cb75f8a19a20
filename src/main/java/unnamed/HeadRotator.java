/*
 * Animated texture sprite whose shown frame tracks an angle pointing from the player toward the
 * world spawn, relative to the player's yaw. tick takes the world and player from the client and
 * passes them to rotateTowardTarget, which moves yaw toward the target with a damped spring. It
 * then maps yaw onto a frame index and uploads that frame only when the index changes.
 */
package unnamed;

public final class HeadRotator extends TextureSprite {
   public double yaw;
   private Animator target;
   public double yawVelocity;

   @Override
   public final void tick() {
      GameClient client = GameClient.getInstance();
      if(client.world != null && client.player != null) {
         this.rotateTowardTarget(client.world, client.player.posX, client.player.posZ, (double)client.player.rotationYaw, false, false);
         return;
      }

      // With no world or player, the target angle stays 0 and the needle eases back toward it.
      this.rotateTowardTarget((World)null, 0.0D, 0.0D, 0.0D, true, false);
   }

   public HeadRotator(String name) {
      super(name);
   }

   public final void rotateTowardTarget(World world, double posX, double posZ, double rotation, boolean noTarget, boolean snap) {
      // A sprite with no frames does nothing, which also avoids dividing by a zero frame count
      // below.
      if(!this.frames.isEmpty()) {
         double targetAngle = 0.0D;
         double normalized;
         if(world != null && !noTarget) {
            BlockPos spawn;
            double dx = (spawn = world.getSpawnCoordinate()).x - posX;
            double dz = spawn.z - posZ;
            normalized = rotation % 360.0D;
            // Turns the yaw from degrees into radians with a 90-degree shift, subtracts the
            // bearing to spawn from atan2, and negates the result.
            targetAngle = -((normalized - 90.0D) * 3.141592653589793D / 180.0D - Math.atan2(dz, dx));
            // Without a surface the needle spins randomly.
            if(!world.chunkLoader.isSurfaceWorld()) {
               targetAngle = Math.random() * 3.141592653589793D * 2.0D;
            }
         }

         if(snap) {
            this.yaw = targetAngle;
         } else {
            double delta = targetAngle - this.yaw;

            // Wraps delta into [-π, π) so the needle turns the short way round.
            while(delta < -3.141592653589793D) {
               delta += 6.283185307179586D;
            }

            while(delta >= 3.141592653589793D) {
               delta -= 6.283185307179586D;
            }

            // Clamping to ±1 radian limits how hard a large gap can push the needle.
            if(delta < -1.0D) {
               delta = -1.0D;
            }

            if(delta > 1.0D) {
               delta = 1.0D;
            }

            // Example: from rest with delta 0.5, velocity becomes 0.05 × 0.8 = 0.04, which is
            // added to yaw.
            this.yawVelocity += delta * 0.1D;
            this.yawVelocity *= 0.8D;
            this.yaw += this.yawVelocity;
         }

         // yaw as a fraction of a full turn; adding 1 keeps yaws down to -2π non-negative. With 32
         // frames and yaw π/2, (0.25 + 1) × 32 = 40, and 40 % 32 = 8.
         normalized = this.yaw / 6.283185307179586D;
         int frame;
         int wrapped = (frame = (int)((normalized + 1.0D) * (double)this.frames.size())) % this.frames.size();

         // For still more negative yaws, adding the frame count brings the index back into range.
         for(frame = wrapped; frame < 0; frame = (frame + this.frames.size()) % this.frames.size()) {
            ;
         }

         if(frame != this.frameIndex) {
            this.frameIndex = frame;
            // The texture uploader used depends on whether the display cache is active.
            if(DisplayConfig.isCacheActive()) {
               TextureUtil.uploadTextureMipmap((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            } else {
               TextureUtils.uploadTextureMipmap((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
         }

      }
   }
}
