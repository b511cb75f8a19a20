/*
 * A horizontal slider that keeps sliderValue as a 0..1 fraction of the range [minValue, maxValue].
 * setValueFromMouse sets the value and starts dragging, renderSlider follows the mouse while
 * dragging and draws the knob, and mouseReleased stops the dragging.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ValueSliderButton extends ButtonEntry
{
  private float             sliderValue;
  private ResultCallable renderer;
  private boolean           dragging;
  private int                enabled;
  private Interpolator       interpolator;
  private CreatureSpawner   spawner;
  private float              minValue;
  private float              maxValue;
  private MethodProbe    parentScreen;

  public ValueSliderButton(final int xCoord, final int yCoord, 
    final int width, final int height, final int displayString, 
    final int value)
  {
    // Forwards value as id and 0 as the starting value, with 1 and displayString as minValue and
    // maxValue.
    this(xCoord, yCoord, width, height, value, 0, 1, displayString);
  }
  
  public ValueSliderButton(final int xCoord, final int yCoord, 
    final int width, final int height, final int id, final int value, 
    final float max, final float dispString)
  {
    super(xCoord, yCoord, width, height, 20, LiteralStrings.strings[139]);
    sliderValue = 1.0F;
    minValue    = max;
    maxValue    = dispString;
    // Example: with range 2..6, a value of 3 stores (3-2)/4 = 0.25.
    sliderValue = normalizeValue(value);
    textureCache.label = LiteralStrings.strings[139];
  }

  @Override
  public final int getHoverState(final boolean mouseOver)
  {
    return 0;
  }

  @Override
  public final void renderSlider(final int mouseX)
  {
    if(textureCache.visible)
    {
      if(dragging)
      {
        // The track runs from x+4 to x+width-4. Example: x=100, width=208, mouseX=154 gives 50/200
        // = 0.25.
        sliderValue = (float)(mouseX - (textureCache.x + 4)) / (textureCache.getWidth() - 8);
        if(sliderValue < 0.0F) sliderValue = 0.0F;
        if(sliderValue > 1.0F) sliderValue = 1.0F;
        sliderValue = normalizeValue(scaleToRange(sliderValue));
        textureCache.label = LiteralStrings.strings[139];
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // The knob is drawn as two 4-pixel halves taken from texture u 0 and u 196, for 8 pixels in
      // all, which is why the track subtracts 8.
      drawTexturedRect(textureCache.x + (int)(sliderValue * (textureCache.getWidth() - 8)),
          textureCache.y, 0, 66, 4, 20);
      drawTexturedRect(textureCache.x + (int)(sliderValue * (textureCache.getWidth() - 8)) + 4, 
          textureCache.y, 196, 66, 4, 20);
    }
  }
        
  @Override
  public final void setValueFromMouse(final int mouseX)
  {
    sliderValue = (float)(mouseX - (textureCache.x + 4)) / (textureCache.getWidth() - 8);
    if(sliderValue < 0.0F) sliderValue = 0.0F;
    if(sliderValue > 1.0F) sliderValue = 1.0F;
    scaleToRange(sliderValue);
    textureCache.label = LiteralStrings.strings[139];
    // From here on renderSlider tracks the mouse until mouseReleased clears this flag.
    dragging = true;
  }
  
  @Override
  public final void mouseReleased()
  {
    dragging = false;
  }
  
  private float scaleToRange(float value)
  {
    // Example: range 2..6 and fraction 0.25 gives 2 + 4*0.25 = 3.
    return clampValue(minValue + (maxValue - minValue)
     * MathHelper.clampFloat(value, 0, 1));
  }

  private float normalizeValue(float value)
  {
    return MathHelper.clampFloat((clampValue(value) - minValue) / (maxValue - minValue), 0, 1);
  }

  private float clampValue(float value)
  {
    return MathHelper.clampFloat(value, minValue, maxValue);
  }
}
