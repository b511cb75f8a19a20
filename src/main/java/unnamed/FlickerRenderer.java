/*
 * Draws one base texture and then eight overlay textures over the same bounds, each overlay with
 * an alpha taken from its own WaveState animation. resetBursts fills each missing or finished slot
 * with a new WaveState that has a random lifetime, and both the constructor and every tick call
 * it. While fadeEnabled is true, each slot's alpha is held at or above a random start value. Once
 * any burst finishes or any spawn reports dirty, fadeEnabled becomes false and stays false, since
 * only the constructor sets it to true.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import org.lwjgl.opengl.GL11;

public final class FlickerRenderer extends SpriteSet
{
  private boolean fadeEnabled;
  private MipmapTexture overlayTexture;
  private ComponentGroup2 sprite;
  private FeatureGenerator2 layout;
  private ItemEntity bounds;
  private WaveState[] bursts = new WaveState[8];

  private ResourceLocation origin;

  private ResourceLocation[] cornerPoints = new ResourceLocation[8];
  private LayoutParams colorScheme;
  private transient int frameCounter;
  private float[] alphaValues = new float[8];

  public FlickerRenderer()
  {
    this.fadeEnabled = true;

    this.origin = new ResourceLocation(StringTable4.strings[512]);
    // Indices 1 to 8 go into the name strings, and the textures are stored at array positions 0 to
    // 7.
    for (int index = 1; index <= 8; index++) {
      this.cornerPoints[(index - 1)] = new ResourceLocation(StringTable4.strings[513] + index + LiteralStrings.strings[180]);
    }
    // All slots are still null here, so this call creates all eight bursts and, because
    // fadeEnabled is true, draws a start alpha for each one.
    resetBursts();
  }

  @Override
  public final void layout(float mouseX, float mouseY, boolean focused) {
    GL11.glPushMatrix();
    // Resets the colour to opaque white before the base texture is drawn, so an alpha left over
    // from earlier drawing does not dim it.
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

    SkewedRandom.layout(this.origin, this.x, this.y, this.width, this.height);

    for (int index = 0; index < 8; index++) {
      WaveState burst = this.bursts[index];
      float alpha;
      if (!burst.isSolid()) {
        burst.tick();
      }
      GL11.glPushMatrix();

      // resetBursts swaps in a new WaveState, but the local burst still points to the finished one
      // for the rest of this frame, so the new one is first drawn on the next frame.
      if (!burst.isActive()) {
        resetBursts();
      }

      WaveState current = burst;
      if (!burst.spawn.isSolid()) {
        current.spawn.tick();
      }
      // Example: if spawn is not running and fadeTimer.getRevengeTarget() gives 0.4, alpha is 1 -
      // 0.85 * 0.4 = 0.66. If elapsed time is already past the timer's duration, alpha is 1. If
      // spawn is running, the spawn's value is used, with a floor of 0.15.
      if (current.spawn.fetchResult()) {
        alpha = Math.max(1.0F * current.spawn.getRevengeTarget(), 0.15F);
      } else {
        FadeTimer timer;
        if (current.getElapsed() > (timer = current.fadeTimer).duration) {
          alpha = 1.0F;
        } else {
          if (!current.fadeTimer.isSolid()) {
            current.fadeTimer.tick();
          }
          alpha = 1.0F - 0.85F * current.fadeTimer.getRevengeTarget();
        }
      }
      boolean dirty;
      float previous;
      // A dirty spawn in any slot turns off the start-alpha floor for that slot, for every later
      // slot in this frame and for all later frames.
      if ((dirty = (current = burst).spawn.isDirty()) && this.fadeEnabled) {
        this.fadeEnabled = false;
      }

      // until the first burst has run, each slot keeps at least its random start alpha
      if (this.fadeEnabled) {
        previous = alpha;
        alpha = this.alphaValues[index];
        alpha = Math.max(previous, alpha);
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
      SkewedRandom.layout(this.cornerPoints[index], this.x, this.y, this.width, this.height);
      GL11.glPopMatrix();
    }

    GL11.glPopMatrix();
  }

  private void resetBursts() {
    for (int index = 1; index <= 8; index++) {
      if ((this.bursts[(index - 1)] != null) &&
        (!this.bursts[(index - 1)].isActive())) {
        this.fadeEnabled = false;
      }
      if ((this.bursts[(index - 1)] == null) || (!this.bursts[(index - 1)].isActive())) {
        // nextLong has an exclusive upper bound, so the lifetime falls in 4000 to 11999.
        long lifetime = ThreadLocalRandom.current().nextLong(4000L, 12000L);
        if (this.fadeEnabled)
          this.alphaValues[(index - 1)] = Math.max(ThreadLocalRandom.current().nextFloat(), 0.8F);
        this.bursts[(index - 1)] = new WaveState(this, this, lifetime, (byte)0);
      }
    }
  }

  @Override
  public final void setBounds(float x, float y, float width, float height)
  {
    super.setBounds(x, y, width, height);
  }

  @Override
  public final void tick() {
    this.frameCounter += 1;
    // Runs every tick, so finished bursts are replaced even on ticks when layout is not called.
    resetBursts();
  }
}
