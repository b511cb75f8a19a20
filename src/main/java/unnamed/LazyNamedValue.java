/*
 * Builds its location once from key and settings.label, but looks the selector up through the
 * loader on every call, so nothing is resolved at construction. A null lookup gives size 0 and
 * DEFAULT_SOUND; otherwise the selector supplies the size and a random pick.
 */
package unnamed;

public final class LazyNamedValue implements SizedValue {
   private ResourceLocation location;
   private ComponentSettings settings;
   private SoundLoader loader;
   private String key;

   @Override
   public final int getSize() {
      WeightedRandomSelector selector = (WeightedRandomSelector)SoundLoader.getSound(this.loader).getSound(this.location);
      return selector == null ? 0 : selector.getSize();
   }

   public LazyNamedValue(SoundLoader loader, String key, ComponentSettings settings) {
      this.loader = loader;
      this.key = key;
      this.settings = settings;
      this.location = new ResourceLocation(this.key, this.settings.label);
   }

   @Override
   public final Object getValue() {
      WeightedRandomSelector selector = (WeightedRandomSelector)SoundLoader.getSound(this.loader).getSound(this.location);
      return selector == null ? SoundLoader.DEFAULT_SOUND : selector.selectRandom();
   }
}
