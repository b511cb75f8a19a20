package unnamed;

public final class ScaledWeather extends AbstractConnectingBlock {

   private int maxCount;


   public ScaledWeather(String var1, Material3 var2, int var3) {
      super(var1, var2);
      this.maxCount = var3;
   }


   @Override
   public final int getFlammability(World var1) {
      return 10;
   }


   // Output strength grows with the number of entities in the box, up to maxCount.
   @Override
   public final int getStateConnection(World var1, int var2, int var3, int var4) {
      Class var5 = Entity.class;
      AABB var7 = this.getBoundingBoxAt(var2, var3, var4);
      Class var9 = var5;
      World var11 = var1;
      int var6;
      // Returns 0 when the box holds no entities or maxCount is 0, which avoids dividing by zero
      // below.
      if((var6 = Math.min(var1.getEntitiesOfClassInBox(var9, var7, (EntitySelector)null).size(), this.maxCount)) <= 0) {
         return 0;
      } else {
         float var8 = (float)Math.min(this.maxCount, var6) / (float)this.maxCount;
         // With maxCount 4 and 3 entities, 0.75 * 15 = 11.25 rounds up to 12. Any single entity
         // yields at least 1.
         return MathHelper2.ceilFloat(var8 * 15.0F);
      }
   }


   @Override
   public final int getConnectionFlag(int var1) {
      return var1;
   }


   private TickingBlockEntity fogColor;

   private ModelHolder5 sunLayer;

   private TextLabel cloudLayer;

   private BlockAccess2 rainLayer;

   private RuntimeInfo starField;

   private ChunkCounter stormLayer;



   @Override
   public final int getSideMeta(int var1) {
      return var1;
   }
}
