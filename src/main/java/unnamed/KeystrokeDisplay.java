package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The keystrokes module: the colours, fade times, border, shadow and label options that each
 * AnimatedKeyButton reads while it draws its key, and the left and right click lists whose sizes
 * it shows. The code pins none of the values, so each option starts at zero, false or the blank text,
 * and the number options take any value of their type.
 */
public class KeystrokeDisplay extends LayoutElement {
    public ConfigOption fillColorOption, labelColorOption;
    public ConfigOption fadeTime, hoverTime, clickTime;
    public ConfigOption showBorder, hasShadow, highlight, showLabel, hideLabel;
    public ConfigOption borderWidth, shadowSize, fontScale, fontSize;
    public ConfigOption hudText, subText;
    /** The name that the item list highlights lines by, beside the player's own. */
    public ConfigOption display;
    /** Whether the item list swaps the player's own name for display. */
    public ConfigOption listOption;
    public List<Long> leftItems = new ArrayList<>(), rightItems = new ArrayList<>();

    public KeystrokeDisplay() {
        super("options");
        this.fillColorOption = new ConfigOption(this, "fillColorOption").setValue(Integer.valueOf(0)).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        this.labelColorOption = new ConfigOption(this, "labelColorOption").setValue(Integer.valueOf(0)).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        this.fadeTime = new ConfigOption(this, "fadeTime").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.hoverTime = new ConfigOption(this, "hoverTime").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.clickTime = new ConfigOption(this, "clickTime").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.showBorder = new ConfigOption(this, "showBorder").setValue(false);
        this.hasShadow = new ConfigOption(this, "hasShadow").setValue(false);
        this.highlight = new ConfigOption(this, "highlight").setValue(false);
        this.showLabel = new ConfigOption(this, "showLabel").setValue(false);
        this.hideLabel = new ConfigOption(this, "hideLabel").setValue(false);
        this.borderWidth = new ConfigOption(this, "borderWidth").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.shadowSize = new ConfigOption(this, "shadowSize").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.fontScale = new ConfigOption(this, "fontScale").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.fontSize = new ConfigOption(this, "fontSize").setValue(Float.valueOf(0.0F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        this.hudText = new ConfigOption(this, "hudText").setValue(LiteralStrings.strings[139]);
        this.display = new ConfigOption(this, "display").setValue(LiteralStrings.strings[139]);
        this.listOption = new ConfigOption(this, "listOption").setValue(false);
        this.subText = new ConfigOption(this, "subText").setValue(LiteralStrings.strings[139]);
    }
}
