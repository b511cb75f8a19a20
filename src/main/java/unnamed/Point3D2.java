package unnamed;

public final class Point3D2 implements Point3D
{

   private double y;
   private double x;
   private double z;

   @Override
   public final double getX()
   {
      return x;
   }

   @Override
   public final double getY()
   {
      return y;
   }

   @Override
   public final double getZ()
   {
      return z;
   }

   /**
    * Arguments run in z, x, y order, not x, y, z, so callers must match it.
    */
   public Point3D2(double zaxis, double xaxis, double yaxis)
   {
      z = zaxis;
      x = xaxis;
      y = yaxis;
   }

}
