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

   /**
    * Whether an enchantment of this kind can go on the item, as the enchantments of each id group
    * use the kinds: the worn kinds by the armour piece's slot (armor any piece, DEFAULT_STYLE the
    * head, armorTorso the chest, helmet the feet, which the fall protection narrows to), the
    * weapon kinds a sword, the digging kind a tool, the bow kinds a bow, the rod kind a fishing
    * rod, the damageable kind any item that wears; the other kinds every item.
    */
   public boolean checkItem(Item item) {
      switch (this) {
         case armor:
            return item instanceof BlockStateColor;
         case DEFAULT_STYLE:
            return item instanceof BlockStateColor && ((BlockStateColor) item).slot == 0;
         case armorTorso:
            return item instanceof BlockStateColor && ((BlockStateColor) item).slot == 1;
         case helmet:
            return item instanceof BlockStateColor && ((BlockStateColor) item).slot == 3;
         case standard:
         case FOR_TYPE_21:
            return item instanceof RangedWeaponItem;
         case FOR_TYPE_35:
            return item instanceof EnchantedWeaponEffect;
         case MISC:
         case DEFAULT_ROW:
         case MATERIAL:
            return item instanceof BowItem;
         case FOR_TYPE_61:
            return item instanceof ItemEntity;
         case DAMAGEABLE:
            return item != null && item.count > 0;
         default:
            return item != null;
      }
   }

   public boolean canApplyTo(Item item) {
      return this.checkItem(item);
   }
}
