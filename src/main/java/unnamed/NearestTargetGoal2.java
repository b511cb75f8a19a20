/*
 * An AI goal that picks a target entity near its mob and paths to a spot found from that target's
 * position. isActive chooses the target in one of two ways: through the world's visibility lookup
 * when targetClass is Entity, or as the first entity of targetClass in a box around the mob. It
 * starts only if a spot is found, a path is built, and the path's current point matches the spot's
 * x and z. While it runs, onUpdate drives the navigator along the stored path and isDisplayed
 * stays true until the path finishes. onRelease reads targetEntity, so it needs a target chosen by
 * isActive and not yet cleared by onPress.
 */
package unnamed;

import java.util.List;

public class NearestTargetGoal2 extends AbstractInputHandler {

   private Class targetClass;
   private float range;
   private Entity targetEntity;
   private AbstractPathMob owner;
   private double timeout;
   private VertexCursor path;
   private PathNavigator2 navigator;
   private double speed;
   private EntitySelector selector;


   @Override
   public final void onPress() {
      this.targetEntity = null;
   }

   @Override
   public final void onRelease() {
      // Close targets set the navigator speed to the timeout value, and distant ones to the speed.
      if(this.owner.getDistanceTo(this.targetEntity) < 49.0D) {
         this.owner.navigator.speed = this.timeout;
      } else {
         this.owner.navigator.speed = this.speed;
      }

   }

   public static AbstractPathMob getOwner(NearestTargetGoal2 goal) {
      return goal.owner;
   }

   @Override
   public final boolean isActive() {
      // Entity.class switches to the world's visibility lookup, and a tamed TameableMob never
      // starts this goal in that mode.
      if(this.targetClass == Entity.class) {
         if(this.owner instanceof TameableMob && ((TameableMob)this.owner).isTamed()) {
            return false;
         }

         this.targetEntity = this.owner.world.isTargetVisible(this.owner, this.range);
         if(this.targetEntity == null) {
            return false;
         }
      } else {
         List entities;
         // The search box grows by range horizontally and 3.0 vertically. The selector built
         // around this goal filters the results, and the first hit is used without sorting.
         if((entities = this.owner.world.getEntitiesOfClassInBox(this.targetClass, this.owner.boundingBox.expand(this.range, 3.0D, this.range), this.selector)).isEmpty()) {
            return false;
         }

         this.targetEntity = (Entity)entities.get(0);
      }

      Vec3 spot;
      // Searches for a spot with limits 16 and 7 from the target's position, and no spot means the
      // goal does not start.
      if((spot = BlockEvents.findClosest(this.owner, 16, 7, Vec3.create(this.targetEntity.posX, this.targetEntity.posY, this.targetEntity.posZ))) == null) {
         return false;
      } else if(this.targetEntity.getHeight(spot.x, spot.y, spot.z) < this.targetEntity.getDistanceTo(this.owner)) {
         return false;
      } else {
         this.path = this.navigator.findPath(spot.x, spot.y, spot.z);
         if(this.path != null) {
            VertexCursor foundPath = this.path;
            Vec3 targetSpot = spot;
            VertexCursor pathCopy = foundPath;
            PathPoint point;
            // The path is accepted only when its current point's x and z equal the spot's
            // coordinates cast to int, which truncates toward zero.
            if((point = foundPath.getCurrent()) != null && point.x == (int)targetSpot.x && point.z == (int)targetSpot.z) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final boolean isDisplayed() {
      return !this.navigator.isPathFinished();
   }

   @Override
   public final void onUpdate() {
      // Each update reuses the path stored by isActive at the fixed speed.
      this.navigator.moveTo(this.path, this.speed);
   }

   public NearestTargetGoal2(AbstractPathMob owner, Class targetClass, float range, double speed, double timeout) {
      this.selector = new CompositeFilter(this);
      this.owner = owner;
      this.targetClass = targetClass;
      this.range = range;
      this.speed = speed;
      this.timeout = timeout;
      // The owner's navigator is captured once here for isActive, onUpdate and isDisplayed, while
      // onRelease writes speed through owner.navigator.
      this.navigator = owner.navigator;
      this.slotIndex = 1;
   }
}
