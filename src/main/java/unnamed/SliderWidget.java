/*
 * Draws a horizontal slider for a numeric config option and sets it from mouse clicks. layout
 * paints a background rect, then a filled bar whose width is the value's share of the min..max
 * range. A click maps the mouse x to a value, writes it with the option's numeric type, and
 * restarts the timer so later frames animate from the old value to the new one.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public final class SliderWidget extends Widget2 {
    private EntityTracker timer;
    private Number currentValue;
    private CountdownTimer skewRandom;
    private ConfigOption slider;
    private PositiveRangeSlot guislider;
    // the drawing, under the name that a list calls
    public final void draw(float mouseX, float mouseY, boolean selected)
    {
        this.layout(mouseX, mouseY, selected);
    }

    @Override
    public final void layout(float mouseX, float mouseY, boolean selected)
    {
        ScreenDrawer.drawRect(posX, posY, posX+width, posY+height, -13158601);
        // Until the timer has started, the snapshot follows the live value, so no easing is shown.
        if(!skewRandom.hasStarted()) {
            currentValue = (Number) slider.getValue();
        }
        float f = ((Number)slider.getValue()).floatValue();
        float f1 = ((Number)slider.getMinValue()).floatValue();
        float f2 = ((Number)slider.getMaxValue()).floatValue();
        // ease the displayed value from the previous value towards the current one
        final float skewRandomF = f-currentValue.floatValue();
        final float skewRandomTimeF=skewRandom.tick();
        f = currentValue.floatValue()+skewRandomF*skewRandomTimeF;
        // Percent of the range: min 0, max 10, value 5 gives 50, so the bar covers half the width.
        float f3 = (f - f1) / (f2 - f1) * 100F;
        ScreenDrawer.drawRect(posX, posY, posX + (width / 100F) * f3, posY + height, -52429);
    }
    public SliderWidget(ConfigOption slider)
    {
        this.slider = slider;
        // 300L is the timer's length; the snapshot starts at the current value.
        this.skewRandom=new SkewedRandom(300L);
        currentValue=(Number) slider.getValue();
    }
    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int mouseButton, boolean selected)
    {
        if(!selected)return false;
        if (Mouse.isButtonDown(0) && contains(mouseX, mouseY))
        {
            // Restart the timer and snapshot the old value before setting the new one, so layout
            // eases from old to new.
            skewRandom.restart();
            currentValue=(Number) slider.getValue();
            float f = ((Number)slider.getMinValue()).floatValue();
            float f1 = ((Number)slider.getMaxValue()).floatValue();
            // On the right half the click is shifted 2 units right, which raises the computed
            // value slightly.
            if (mouseX - posX > width / 2)
                mouseX += 2F;
            // Linear map from x offset to value: min 0, max 100, width 200, click 50 past posX
            // gives 25.
            float f2 = f + (mouseX - posX) * ((f1 - f) / width);
            // The option type's ordinal is mapped through a lookup table; any type that maps to no
            // case leaves the value unchanged.
            switch (BrewModeSwitchMap.ordinalMap[slider.getType().ordinal()])
            {
                case 1:
                    // The float is truncated toward zero by the int cast before being stored as an
                    // Integer.
                    slider.setValue(Integer.valueOf(Integer.parseInt((int)f2 + LiteralStrings.strings[139])));
                    break;

                case 2:
                    slider.setValue(Float.valueOf(f2));
                    break;

                case 3:
                    slider.setValue(Double.valueOf(Double.parseDouble((double)f2 + LiteralStrings.strings[139])));
                    break;

                default:
                    break;
            }
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton, selected);
    }

}
