/*
 * Sound label that passes name, volume and pitch to its parent and returns fixed table strings.
 */
package unnamed;

public final class NamedSound extends LabelPoint {
   @Override
   public final String getSoundName() {
      return StringTable8.strings[364];
   }

   public NamedSound(String name, float volume, float pitch) {
      super(name, volume, pitch);
   }

   @Override
   public final String getSoundPath() {
      return StringTable8.strings[365];
   }
}
