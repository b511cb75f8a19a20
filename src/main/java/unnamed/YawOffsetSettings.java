package unnamed;

/** The module that offsets the held item's yaw by a fixed value while it is toggled on. */
public final class YawOffsetSettings extends LayoutElement {
   public float value;

   public YawOffsetSettings(String name) {
      super(name);
   }
}
