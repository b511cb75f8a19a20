package unnamed;

/**
 * The fixed foliage colours of pine and birch leaves; the code gives no values for them, so they
 * stay unset.
 */
public final class ColorizerFoliage {
   public static int pineColor;
   public static int birchColor;

   public static int getFoliageColorPine() {
      return pineColor;
   }

   public static int getFoliageColorBirch() {
      return birchColor;
   }
}
