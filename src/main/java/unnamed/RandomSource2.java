/*
 * Horizontal slider backed by a CraftSetting. Press or drag turns the pointer x into a 0 to 1
 * fraction, stores it and rebuilds the label. hovered, set on press and cleared on release, limits
 * drag updates to that span.
 */
package unnamed;

public final class RandomSource2 extends ScheduledTick {
    private float sliderValue;
    private boolean hovered;

    private CraftSetting fontRenderer;

    @Override
    public final void onRelease(int x, int y) {
        hovered = false;
    }

    @Override
    public final void updateValue() {
        sliderValue = fontRenderer.getValue();
    }

    @Override
    public final boolean onPress(GameClient cooldownEntity, int x, int y) {
        if (super.onPress(cooldownEntity, x, y)) {
            // Subtracts 4 pixels per side for the knob: xPosition 10, width 108, x 64 gives
            // (64-14)/100 = 0.5.
            sliderValue = (float) (x - (xPosition + 4)) / (float) (width - 8);
            sliderValue = MathHelper.clampFloat(sliderValue, 0.0F, 1.0F);

            fontRenderer.setValue(sliderValue);
            label = SoundPlayer.getTexture(fontRenderer, width);
            hovered = true;
            return true;
        }

        return false;
    }

    @Override
    public final void drag(GameClient entity, int x, int y) {
        if (visible) {
            if (hovered) {
                sliderValue = (float) (x - (xPosition + 4)) / (float) (width - 8);
                sliderValue = MathHelper.clampFloat(sliderValue, 0.0F, 1.0F);

                fontRenderer.setValue(sliderValue);
                // Rereads the stored value so the knob is drawn where the setting holds it.
                sliderValue = fontRenderer.getValue();
                label = SoundPlayer.getTexture(fontRenderer, width);
            }

            entity.textureManager.bindTexture(buttonTexture);
            GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, 1.0F);

            // Draws the knob as two 4-pixel halves from texture u 0 and u 196 at v 66.
            drawBackdrop(
                    xPosition + (int) (sliderValue * (float) (width - 8)),
                    yPosition, 0.0F, 66.0F, 4, 20);
            drawBackdrop(
                    xPosition + (int) (sliderValue * (float) (width - 8)) + 4,
                    yPosition, 196.0F, 66.0F, 4, 20);
        }
    }

    @Override
    public final int getHoverState(boolean hovered) {
        return 0;
    }

    public RandomSource2(int width, int height, int cooldown, int minValue, int maxValue, CraftSetting value, String defaultValue) {
        super(width, height, cooldown, minValue, 20, value, defaultValue);
        fontRenderer = null;
        sliderValue = 1.0F;
        fontRenderer = value;
        sliderValue = fontRenderer.getValue();

        label = SoundPlayer.getTexture(fontRenderer, this.width);
    }
}
