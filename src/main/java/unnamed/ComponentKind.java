package unnamed;

/**
 * The options that the shader options screen shows as OptionButtons, whose id is the kind's
 * ordinal. SettingsScreen3 lists them by name and EnumOrdinalMap by number; the code does not
 * show which name is which number, so each name stands here once. The code names no translation
 * key, so nameKey and the tooltip key are the constant's name.
 */
public enum ComponentKind {
   fontOption,
   soundOption,
   labelOption,
   listOption,
   blockOption,
   rowOption,
   extraOption,
   backOption,
   KIND_1,
   KIND_2,
   KIND_3,
   KIND_4,
   KIND_5,
   KIND_6,
   KIND_7,
   KIND_8,
   KIND_9,
   KIND_10,
   KIND_11,
   KIND_12,
   KIND_13,
   KIND_14;

   public final String nameKey;
   /** The key the tooltip lines are numbered after. */
   public final String value;

   private ComponentKind() {
      this.nameKey = this.name();
      this.value = this.nameKey;
   }
}
