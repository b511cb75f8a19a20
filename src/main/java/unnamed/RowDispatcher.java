/*
 * Pairs an EntryKind with a ModelProvider target and a ShaderUniform delegate whose concrete type
 * the constructor picks from the kind. dispatch repeats the same ordinal lookup, casts target and
 * delegate to the types for that case, and passes them to EntryKind.dispatchCell. Both switches
 * must stay in step, or the casts will fail.
 */
package unnamed;

public final class RowDispatcher {
    /**
     * Forwards straight to the delegate. The constructor always assigns it, so it is never null
     * here.
     */
    public final void setIndex(int index) {
      this.delegate.setProgram(index);
   }

   public final void dispatch() {
      EntryKind entryKind;
      ModelProvider model = this.target;
      ShaderUniform uniform = this.delegate;
      entryKind = this.kind;
      ModelProvider source = model;
      EntryKind selectedKind = entryKind;
      // Case 1 needs the target to be an EntryCollection, and cases 2 and 3 need a FloatSource.
      // The uniform casts match what the constructor built, but a target of the wrong type throws
      // ClassCastException.
      switch(CosmeticSwitchMap.ordinalMap[selectedKind.ordinal()]) {
      case 1:
         EntryKind.dispatchCell((EntryCollection)source, (IntUniform)uniform);
         return;
      case 2:
         EntryKind.dispatchCell((FloatSource)source, (IntUniform)uniform);
         return;
      case 3:
         EntryKind.dispatchCell((FloatSource)source, (ResettableFloat)uniform);
         return;
      default:
         throw new RuntimeException(StringConstants2.strings[230] + selectedKind);
      }
   }

   public RowDispatcher(String name, EntryKind kind, ModelProvider target) {
      this.kind = kind;
      this.target = target;
      String labelText = name;
      EntryKind selectedKind = kind;
      ShaderUniform uniform;
      // the uniform type follows the entry kind
      switch(CosmeticSwitchMap.ordinalMap[selectedKind.ordinal()]) {
      case 1:
         uniform = new IntUniform(labelText);
         break;
      case 2:
         uniform = new IntUniform(labelText);
         break;
      case 3:
         uniform = new ResettableFloat(labelText);
         break;
      default:
         // Kinds with no case throw here, so an object built by this constructor never reaches the
         // default branch in dispatch.
         throw new RuntimeException(StringConstants2.strings[230] + selectedKind);
      }
      this.delegate = uniform;
   }

   private EntryKind kind;
   private String label;
   private GrassSpreadBlock strategy;
   private ShaderUniform delegate;
   public ModelProvider target;
   private ProjectileAttack attack;
   private ChannelGainProcessor state;
}
