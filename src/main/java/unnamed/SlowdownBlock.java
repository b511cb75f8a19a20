/*
 * A block that multiplies a colliding entity's horizontal motion by 0.4 on each collision, so a
 * speed of 1.0 drops to 0.4, then 0.16. Its box stops 0.125 below the top of the cell.
 */
package unnamed;

public final class SlowdownBlock extends Block {
   private GuardedSpawner spawner;

   public SlowdownBlock() {
      super(ModelHolder5.material);
      this.blockPathway = GameObjectType.PATHWAY;
   }

   @Override
   public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      entity.motionX *= 0.4;
      entity.motionZ *= 0.4;
   }

   @Override
   public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      return AABB.create(x, y, z, x + 1, y + 1 - 0.125F, z + 1);
   }
}
