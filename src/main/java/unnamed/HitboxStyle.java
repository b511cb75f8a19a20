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

   /**
    * The module's options for this look, keyed by its name and theirs, start off and the colours at zero; the code pins
    * no values. The line width starts at 1, the width GL starts with, since the renderer sets it for every entity and GL refuses 0.
    */
   public HitboxStyle(LayoutElement module, String name) {
      this.showHitbox = new ConfigOption(module, name + "ShowHitbox").setValue(false);
      this.fillBox = new ConfigOption(module, name + "FillBox").setValue(false);
      this.lineStipple = new ConfigOption(module, name + "LineStipple").setValue(false);
      this.outline = new ConfigOption(module, name + "Outline").setValue(false);
      this.selfBoxColor = this.boxColor = this.selfOutlineColor = this.outlineColor = new Color(0, true);
      this.lineWidth = new MutableFloat(1.0F);
      this.stippleSize = new MutableInt();
   }
}
