/*
 * Point with three double coordinates, set once by the constructor in x, y, z order and returned
 * unchanged by the getters.
 */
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

   public Point3D2(double xaxis, double yaxis, double zaxis)
   {
      x = xaxis;
      y = yaxis;
      z = zaxis;
   }

}
