/*
 * A rail cart with fetchResult fixed at 0, whose acceptVisitor lets an entity visit only when no
 * other entity rides it.
 */
package unnamed;

public class VisitableNode extends RailCart {
   private EmptyHandler child;
   private ChunkDataPacket owner;

   @Override
   public final int fetchResult() {
      return 0;
   }

   public VisitableNode(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   public VisitableNode(World world) {
      super(world);
   }

   @Override
   public final boolean acceptVisitor(Entity entity) {
      // A different living rider still yields true and a different non-living one false; visit is
      // skipped on a remote world, though true is returned.
      if (this.riddenByEntity != null && this.riddenByEntity instanceof AbstractLivingEntity && this.riddenByEntity != entity) {
         return true;
      } else if (this.riddenByEntity != null && this.riddenByEntity != entity) {
         return false;
      } else {
         if (!world.isRemote) {
            entity.visit(this);
         }

         return true;
      }
   }
}
