/*
 * A connecting block whose state connection value rises with the number of entities inside its
 * bounding box at a position, capped by maxCount. Flammability is fixed at 10, and the connection
 * and side metadata pass through unchanged.
 */
package unnamed;

public final class ScaledWeather extends AbstractConnectingBlock {

   /**
    * The entity count that gives the full strength of 15.
    */
   private int maxCount;


   public ScaledWeather(String name, Material3 material, int maxCount) {
      super(name, material);
      this.maxCount = maxCount;
   }


   @Override
   public final int getFlammability(World world) {
      return 10;
   }


   // Output strength grows with the number of entities in the box, up to maxCount.
   @Override
   public final int getStateConnection(World world, int x, int y, int z) {
      Class entityClass = Entity.class;
      AABB box = this.getBoundingBoxAt(x, y, z);
      Class searchClass = entityClass;
      World worldCopy = world;
      int count;
      // The count is capped at maxCount first. A zero or negative maxCount, or an empty box,
      // returns 0 here, so the division below never divides by zero.
      if((count = Math.min(world.getEntitiesOfClassInBox(searchClass, box, (EntitySelector)null).size(), this.maxCount)) <= 0) {
         return 0;
      } else {
         float fraction = (float)Math.min(this.maxCount, count) / (float)this.maxCount;
         // For example, with maxCount 4 and one entity, 0.25 times 15 gives 3.75 before ceilFloat.
         return MathHelper2.ceilFloat(fraction * 15.0F);
      }
   }


   @Override
   public final int getConnectionFlag(int meta) {
      return meta;
   }


   private TickingBlockEntity fogColor;

   private ModelHolder5 sunLayer;

   private TextLabel cloudLayer;

   private BlockAccess2 rainLayer;

   private RuntimeInfo starField;

   private ChunkCounter stormLayer;



   @Override
   public final int getSideMeta(int connection) {
      return connection;
   }
}
