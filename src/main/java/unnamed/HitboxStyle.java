package unnamed;

import java.awt.Color;
import org.apache.commons.lang3.mutable.MutableFloat;
import org.apache.commons.lang3.mutable.MutableInt;

/** One hitbox look of the hitbox module: its toggles, the box and outline colours for the own player and for others, the line width and the stipple size. */
public final class HitboxStyle {
   public ConfigOption showOwnHitbox, showHitbox, fillBox, lineStipple, outline;
   public Color selfBoxColor, boxColor, selfOutlineColor, outlineColor;
   public MutableFloat lineWidth;
   public MutableInt stippleSize;
}
