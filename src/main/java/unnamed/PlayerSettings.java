/*
 * Settings holder with an options buffer and shallow cloning.
 */
package unnamed;

public final class PlayerSettings implements Cloneable {
   private EventSource eventSource;
   private Level level;
   private CommandContext context;
   public SampleBuffer2 options;
   private RangedWeaponItem weapon;

   public PlayerSettings() {
      Level initialLevel = Level.ZERO;
      this.options = new SampleBuffer2();
   }

   @Override
   public final Object clone() {
      try {
         // The class implements Cloneable, so Object.clone succeeds and copies fields shallowly:
         // original and clone share one options buffer.
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError(this + LangStrings.strings[386] + e);
      }
   }
}
