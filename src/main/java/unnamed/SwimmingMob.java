/*
 * A small projectile that refuses every attack and whose watched byte 10 switches on a "swimming"
 * mode. In that mode fall damage becomes 0.73 and block strength is capped at 0.8 for all blocks
 * except four. On impact it damages the hit entity and, depending on difficulty, withers a living
 * one. It then explodes and removes itself.
 */
package unnamed;

public class SwimmingMob extends Fireball {
   private UuidComponent targetEntity;

   @Override
   public final boolean isWetOrFire() {
      return false;
   }

   public final boolean isSwimming() {
      try {
         // Only the value 1 counts as swimming; any other byte gives false.
         if (this.dataWatcher.getWatchedByte(10) == 1) {
            return true;
         }

         return false;
      } catch (Exception e) {
         // Any exception while reading the byte counts as swimming.
         return true;
      }
   }

   @Override
   public final float getFallDamage() {
      return this.isSwimming() ? 0.73F : super.getFallDamage();
   }

   @Override
   public final void resetCooldown() {
      // Byte 10 is registered as 0, so isSwimming is false until the shooter sets it to 1.
      this.dataWatcher.addObject(10, (byte)0);
   }

   public SwimmingMob(World world) {
      super(world);
      this.setSize(0.3125F, 0.3125F);
   }

   public SwimmingMob(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   public final float getBlockStrength(Explosion explosion, World world, int x, int y, int z, Block block) {
      float strength = super.getBlockStrength(explosion, world, x, y, z, block);
      // In swimming mode every block except the four listed has its strength capped at 0.8; those
      // four keep the inherited value.
      if (this.isSwimming() && block != Blocks.blockOne && block != Blocks.blockTwo && block != Blocks.blockThree && block != Blocks.blockFour) {
         strength = Math.min(0.8F, strength);
      }

      return strength;
   }

   @Override
   public final void onHit(RayTraceResult hit) {
      // When disableSpawns is set, nothing happens and the projectile stays in place.
      if (!this.world.disableSpawns) {
         if (hit.entityHit != null) {
            if (this.shootingEntity != null) {
               // With a shooter the hit deals 8 under the shooter's source, and if that lands and
               // the target is no longer alive the shooter gets setDamageCooldown(5.0F); without a
               // shooter it deals 5 from genericSource.
               if (hit.entityHit.attackEntityFrom(MenuItem.fromEntity(this.shootingEntity), 8.0F) && !hit.entityHit.isAlive()) {
                  this.shootingEntity.setDamageCooldown(5.0F);
               }
            } else {
               hit.entityHit.attackEntityFrom(MenuItem.genericSource, 5.0F);
            }

            if (hit.entityHit instanceof LivingEntity) {
               // Effect duration in seconds depends on difficulty
               int duration = 0;
               // LEVEL_A gives 10 seconds, LEVEL_B gives 40, and any other difficulty gives none.
               if (this.world.difficulty == Difficulty.LEVEL_A) {
                  duration = 10;
               } else if (this.world.difficulty == Difficulty.LEVEL_B) {
                  duration = 40;
               }

               // The effect is given duration times 20 at level 1, so 40 seconds becomes 800.
               if (duration > 0) {
                  ((LivingEntity)hit.entityHit).addPotionEffect(new PotionEffect(StatusEffect.wither.id, duration * 20, 1));
               }
            }
         }

         // The explosion has strength 1.0, and its last flag is the game rule named by
         // LiteralStrings entry 336.
         this.world.createExplosion(this, this.posX, this.posY, this.posZ, 1.0F, false, this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336]));
         this.remove();
      }
   }

   public SwimmingMob(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(world, x, y, z, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   public final boolean attackEntityFrom(MenuItem source, float amount) {
      // Every attack is refused, whatever its source or amount.
      return false;
   }

   @Override
   public final boolean isInWebOrSomething() {
      return false;
   }
}
