package unnamed;

/** The hitbox module: one box style for each kind of entity that the entity renderer tells apart. */
public final class HitboxSettings extends LayoutElement {
   public HitboxStyle playerColors, mobColors, itemColors, arrowColors, defaultColors;

   public HitboxSettings(String name) {
      super(name);
   }
}
