/*
 * Implements a grazing behaviour for a mob. isActive rolls a random chance, then checks the tiles
 * at and below the mob's feet. onUpdate starts a 40-tick eatTimer, sends event byte 10 through the
 * world and clears the navigator path. onRelease counts the timer down and acts once, at 4, when
 * it may change a tile and calls the mob's onTickHook. onPress zeroes the timer, which ends the
 * isDisplayed state.
 */
package unnamed;

public final class EatGrassTask extends AbstractInputHandler {
   private StatsRecord statsRecord;
   public int eatTimer;
   private AbstractMob mob;
   private World world;

   public EatGrassTask(AbstractMob mob) {
      this.mob = mob;
      this.world = mob.world;
      this.slotIndex = 7;
   }

   @Override
   public final void onUpdate() {    // update = grazing animation
      this.eatTimer = 40;
      this.world.onEntityAdded(this.mob, (byte)10);
      this.mob.navigator.path = null;
   }

   @Override
   public final boolean isActive() {    // can start eating grass
      // Passes one call in 50 for a child and one in 1000 otherwise, because nextInt(n) returns 0
      // with chance 1/n.
      if(this.mob.random.nextInt(this.mob.isChild()?50:1000) != 0) {
         return false;
      } else {
         int i = MathHelper2.floorDouble(this.mob.posX);
         int i_76_ = MathHelper2.floorDouble(this.mob.posY);
         int i_77_ = MathHelper2.floorDouble(this.mob.posZ);
         // && binds tighter than ||, so either test passes: an EMPTY tile with colour index 1 at
         // the feet, or GRASS one tile below.
         return this.world.sampleTile(i, i_76_, i_77_) == ResourceTable.EMPTY && this.world.getColorIndex(i, i_76_, i_77_) == 1 || this.world.sampleTile(i, i_76_ - 1, i_77_) == ResourceTable.GRASS;
      }
   }

   @Override
   public final boolean isDisplayed() {    // is eating grass, frame timer
      return this.eatTimer > 0;
   }

   @Override
   public final void onPress() {    // cancel update
      this.eatTimer = 0;
   }

   @Override
   public final void onRelease() {    // eat grass
      // Clamping at zero keeps calls made after the timer has run out from driving it negative.
      this.eatTimer = Math.max(0, this.eatTimer - 1);
      // Starting from 40, this is reached after 36 calls, and only once per cycle.
      if(this.eatTimer == 4) {
         int x = MathHelper2.floorDouble(this.mob.posX);
         int y = MathHelper2.floorDouble(this.mob.posY);
         int z = MathHelper2.floorDouble(this.mob.posZ);
         if(this.world.sampleTile(x, y, z) == ResourceTable.EMPTY) {
            // Game rule 336 controls only the tile change; onTickHook runs either way.
            if(this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336])) {
               this.world.breakBlock(x, y, z, false);
            }

            this.mob.onTickHook();
         } else {
            if(this.world.sampleTile(x, y - 1, z) == ResourceTable.GRASS) {
               if(this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336])) {
                  this.world.notifyBlockUpdate(2001, x, y - 1, z, Block.getIdFromBlock(ResourceTable.GRASS));
                  // Replaces the grass below with DIRT after the notifyBlockUpdate event, passing
                  // flag value 2.
                  this.world.setBlockStateFlags(x, y - 1, z, ResourceTable.DIRT, 0, 2);
               }

               this.mob.onTickHook();
            }

         }
      }
   }
}
