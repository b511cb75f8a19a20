package unnamed;

import java.util.List;

/**
 * The item bar overlay's options under the names that its label widgets read. ItemBarOverlay
 * creates the options and sets them here.
 */
public final class HudModule {
   public static ConfigOption largeIcons, showIcon, showCount, showDamage;
   /** The bar and count flags that the widgets pass to the item overlay: the overlay's two options that nothing else reads. */
   public static ConfigOption shadow, outline;
   public static DrawContext translateState = ItemBarOverlay.drawContext;
   public static List<ThresholdLabel> valueColor = ItemBarOverlay.thresholds;
}
