package unnamed;

/** The hitbox module: one box style for each kind of entity that the entity renderer tells apart. */
public final class HitboxSettings extends LayoutElement {
   public HitboxStyle playerColors, mobColors, itemColors, arrowColors, defaultColors;

   public HitboxSettings(String name) {
      super(name);
      this.playerColors = new HitboxStyle(this, "playerColors");
      this.playerColors.showOwnHitbox = new ConfigOption(this, "showOwnHitbox").setValue(false);
      this.mobColors = new HitboxStyle(this, "mobColors");
      this.itemColors = new HitboxStyle(this, "itemColors");
      this.arrowColors = new HitboxStyle(this, "arrowColors");
      this.defaultColors = new HitboxStyle(this, "defaultColors");
   }
}
