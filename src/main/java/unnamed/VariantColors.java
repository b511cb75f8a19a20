package unnamed;

/**
 * The fixed colours of leaf variants 1 and 2 under the names the leaf block reads them by; they
 * are the pine and birch foliage colours that ColorizerFoliage holds.
 */
public final class VariantColors {
   public static int getSpreadChance() {
      return ColorizerFoliage.getFoliageColorPine();
   }

   public static int getDropQuantity() {
      return ColorizerFoliage.getFoliageColorBirch();
   }
}
