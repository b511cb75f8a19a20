package unnamed;

/**
 * The kinds of item that an enchantment applies to. Creative tabs list the enchanted books of the
 * kinds in their toggles.
 */
public enum GuiRowToggle {
   ROW_0,
   ROW_1,
   ROW_2,
   ROW_3,
   ROW_4,
   ROW_5,
   ROW_6,
   ROW_7,
   ROW_8,
   ROW_9,
   ROW_10,
   DEFAULT,
   DEFAULT_ROW,
   standard,
   armor,
   armorTorso,
   helmet,
   label,
   title,
   MATERIAL,
   FOR_TYPE_21,
   FOR_TYPE_35,
   FOR_TYPE_61,
   DAMAGEABLE,
   MISC,
   DEFAULT_STYLE;

   /** Whether an enchantment of this kind can go on the item; every item qualifies. */
   public boolean checkItem(Item item) {
      return item != null;
   }

   public boolean canApplyTo(Item item) {
      return this.checkItem(item);
   }
}
