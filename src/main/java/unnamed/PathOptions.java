package unnamed;

/**
 * The rider that FlyingMoveController follows: the entity it rides (inWater) and whether it rides
 * at all. The code creates none.
 */
public class PathOptions {
   public Entity inWater;

   public boolean isInWater() {
      return this.inWater != null;
   }
}
