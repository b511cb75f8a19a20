package unnamed;

/**
 * The kind of a custom uniform entry: which source RowDispatcher reads and which uniform it
 * writes, in the order of CosmeticSwitchMap's cases.
 */
public enum EntryKind {
   BOOL,
   INT,
   FLOAT;

   public static EntryKind forName(String name) {
      for (EntryKind kind : values()) {
         if (kind.name().equalsIgnoreCase(name)) {
            return kind;
         }
      }
      return null;
   }

   public static void dispatchCell(EntryCollection source, IntUniform uniform) {
      uniform.setValue(source.isEmpty() ? 1 : 0);
   }

   public static void dispatchCell(FloatSource source, IntUniform uniform) {
      uniform.setValue((int) source.getValue());
   }

   public static void dispatchCell(FloatSource source, ResettableFloat uniform) {
      uniform.value = source.getValue();
   }
}
