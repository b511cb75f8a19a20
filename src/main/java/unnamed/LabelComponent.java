/*
 * LabelPoint that fixes its prefix and suffix to two table strings and passes its constructor
 * arguments unchanged to the superclass.
 */
package unnamed;

public final class LabelComponent extends LabelPoint {

   @Override
   public final String getPrefix() {
      return StringTable6.strings[975];
   }

   @Override
   public final String getSuffix() {
      return StringTable6.strings[976];
   }

   public LabelComponent(String prefix, float lo, float hi) {
      super(prefix, lo, hi);
   }
}
