/*
 * Routes each transform call: stack sizes that EnchantmentTooltip.isHandSlot accepts go to a new
 * SpeedModifierItem, and all others go to the one held SplashEffectSpawner.
 */
package unnamed;

public class ItemTransformer implements Transformer2 {
   private SplashEffectSpawner spawner = new SplashEffectSpawner();

   public final ItemStack transform(BlockRenderer2 inputItem, ItemStack inputSound) {
      return EnchantmentTooltip.isHandSlot(inputSound.stackSize) ? (new SpeedModifierItem(this, inputSound)).transform(inputItem, inputSound) : this.spawner.transform(inputItem, inputSound);
   }
}
