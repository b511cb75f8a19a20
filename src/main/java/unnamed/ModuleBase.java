/*
 * Validates a stream passed to visit by its type: an AbstractSlotContainer must be neither dirty
 * nor valid, and a BaseScreen must in addition not be empty. Failing either check throws
 * ErrorResponse with a message listing the empty, dirty and valid flags.
 */
package unnamed;

public abstract class ModuleBase extends EmptyDescriptor {
   private ErrorCodeException errorCode;
   private TimedRegion timedRegion;
   private SettingsJsonAdapter3 settingsAdapter;
   private RangedWeaponItem weapon;
   private TagValueHolder tagValue;
   private MemberIndex memberIndex;

   @Override
   public final void visit(BinaryStream stream) throws ErrorResponse {
      if(stream instanceof AbstractSlotContainer) {
         if(stream.isDirty() || stream.isValid()) {
            throw new ErrorResponse(StringConstants3.stringTable[570] + stream.isEmpty() + StringConstants3.stringTable[571] + stream.isDirty() + StringConstants3.stringTable[572] + stream.isValid());
         }
      }

      // The two checks run independently, so a stream that is both types must pass both.
      if(stream instanceof BaseScreen) {
         if(stream.isEmpty() || stream.isDirty() || stream.isValid()) {
            throw new ErrorResponse(StringConstants3.stringTable[570] + stream.isEmpty() + StringConstants3.stringTable[571] + stream.isDirty() + StringConstants3.stringTable[572] + stream.isValid());
         }
      }

   }
}
