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

   public static AbstractPathMob getOwner(NearestTargetGoal2 var0) {
      return var0.owner;
   }

   @Override
   public final boolean isActive() {
      // Entity.class means any visible entity in range. A tameable mob that is navigating does not
      // look for one.
      if(this.targetClass == Entity.class) {
         if(this.owner instanceof TameableMob && ((TameableMob)this.owner).isTamed()) {
            return false;
         }

         this.targetEntity = this.owner.world.isTargetVisible(this.owner, this.range);
         if(this.targetEntity == null) {
            return false;
         }
      } else {
         List var1;
         // The search box grows by range sideways but only 3 vertically, and the first match
         // becomes the target.
         if((var1 = this.owner.world.getEntitiesOfClassInBox(this.targetClass, this.owner.boundingBox.expand(this.range, 3.0D, this.range), this.selector)).isEmpty()) {
            return false;
         }

         this.targetEntity = (Entity)var1.get(0);
      }

      Vec3 var5;
      // No reachable spot near the target means the goal cannot start.
      if((var5 = BlockEvents.findClosest(this.owner, 16, 7, Vec3.create(this.targetEntity.posX, this.targetEntity.posY, this.targetEntity.posZ))) == null) {
         return false;
      } else if(this.targetEntity.getHeight(var5.x, var5.y, var5.z) < this.targetEntity.getDistanceTo(this.owner)) {
         return false;
      } else {
         this.path = this.navigator.findPath(var5.x, var5.y, var5.z);
         if(this.path != null) {
            VertexCursor var4 = this.path;
            Vec3 var2 = var5;
            VertexCursor var3 = var4;
            PathPoint var6;
            // Starts only if the path's current point lies on the spot's truncated x and z, so a
            // path ending elsewhere is rejected.
            if((var6 = var4.getCurrent()) != null && var6.x == (int)var2.x && var6.z == (int)var2.z) {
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
      this.navigator.moveTo(this.path, this.speed);
   }

   public NearestTargetGoal2(AbstractPathMob var1, Class var2, float var3, double var4, double var6) {
      this.selector = new CompositeFilter(this);
      this.owner = var1;
      this.targetClass = var2;
      this.range = var3;
      this.speed = var4;
      this.timeout = var6;
      this.navigator = var1.navigator;
      this.slotIndex = 1;
   }
}
