/*
 * A fireball with an integer tier, 1 by default, that is saved to and read from NBT under one key.
 * When it hits and the world allows it, it damages the struck entity, explodes with a power equal
 * to its tier and removes itself.
 */
package unnamed;

public class TrackedEntity2 extends Fireball {

   public int tier = 1;


   @Override
   public final void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      // Saved data without the key leaves the tier at its default of 1.
      if(tag.hasKey(StringTable9.strings[337], 99)) {
         this.tier = tag.getInteger(StringTable9.strings[337]);
      }

   }

   @Override
   public final void onHit(RayTraceResult result) {
      // When disableSpawns is set, the hit does nothing and the projectile is not removed.
      if(!this.world.disableSpawns) {
         if(result.entityHit != null) {
            result.entityHit.attackEntityFrom(MenuItem.fromEntity(this, this.shootingEntity), 6.0F);
         }

         // The explosion has no exploding entity, uses tier as its power, and takes its last flag
         // from a game setting.
         this.world.createExplosion(null, this.posX, this.posY, this.posZ, this.tier, true, this.world.chunkCache.getSettings().getFlag(LiteralStrings.strings[336]));
         this.die();
      }

   }

   @Override
   public final void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      tag.setInteger(StringTable9.strings[337], this.tier);
   }

   public TrackedEntity2(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(world, x, y, z, accelX, accelY, accelZ);
   }

   public TrackedEntity2(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
   }

   public TrackedEntity2(World world) {
      super(world);
   }
}
