/*
 * Widget that draws a background texture and then eight overlaid frame textures, each with an
 * optional dark copy offset by one unit. Each frame's alpha is driven by a WaveState held in the
 * matching slot. refreshSlots replaces any null or dead slot with a fresh state that has a random
 * delay. While useWaveHeights holds, refreshSlots also picks a minimum alpha for that slot. Both
 * layout and update call refreshSlots.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import org.lwjgl.opengl.GL11;

public final class WaveBackground extends Widget2
{
    private ResourceLocation backgroundTexture = new ResourceLocation(StringTable6.strings[853]);
    /**
     * Static, so every instance shares these; the null check fills each entry only once.
     */
    private static ResourceLocation[] frameTextures = new ResourceLocation[8];
    private WaveState[] waves = new WaveState[8];
    private ParallelIntSorter sorter;
    private boolean useWaveHeights;
    private float[] waveHeights;
    private boolean shadowEnabled;

    // the placing, under the name that the server list entry calls before it draws
    public final void drawWave(float x, float y, float width, float height)
    {
        this.setBounds(x, y, width, height);
    }

    public WaveBackground()
    {
        this(true);
    }

    private WaveBackground(boolean animated)
    {
        // This flag is set true only here and later only cleared, so once false it stays false for
        // the instance.
        this.useWaveHeights = true;
        this.waveHeights = new float[8];

        // The 1-based loop puts the numbers 1 to 8 into the texture names while filling array
        // indexes 0 to 7.
        for (int i = 1; i <= 8; ++i)
        {
            if (frameTextures[i - 1] == null)
            {
                frameTextures[i - 1] = new ResourceLocation(StringTable6.strings[854] + i + LiteralStrings.strings[180]);
            }
        }

        this.refreshSlots();
        this.shadowEnabled = true;
    }

    private void refreshSlots()
    {
        for (int i = 1; i <= 8; ++i)
        {
            // Finding any existing slot dead stops height rolls, so only the first fill of the
            // slots gets heights.
            if (this.waves[i - 1] != null && !this.waves[i - 1].isAlive())
            {
                this.useWaveHeights = false;
            }

            if (this.waves[i - 1] == null || !this.waves[i - 1].isAlive())
            {
                // The upper bound is exclusive, so delays range from 4000 to 11999.
                long delay = ThreadLocalRandom.current().nextLong(4000L, 12000L);

                if (this.useWaveHeights)
                {
                    // Math.max with 0.8 keeps every height within [0.8, 1.0).
                    this.waveHeights[i - 1] = Math.max(ThreadLocalRandom.current().nextFloat(), 0.8F);
                }

                this.waves[i - 1] = new WaveState(this, delay, (byte)0);
            }
        }
    }

    @Override
    public final void layout(float mouseX, float mouseY, boolean mouseDown)
    {
        GL11.glPushMatrix();

        if (this.shadowEnabled)
        {
            // The black copy at 0.2 alpha, drawn one unit down and right first, appears as a
            // shadow under the real texture.
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.2F);
            CircleRenderer.drawCircle(this.backgroundTexture, this.posX + 1.0F, this.posY + 1.0F, this.width, this.height);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        CircleRenderer.drawCircle(this.backgroundTexture, this.posX, this.posY, this.width, this.height);

        for (int i = 0; i < 8; ++i)
        {
            WaveState state;

            if (!(state = this.waves[i]).isStarted())
            {
                state.tick();
            }

            GL11.glPushMatrix();

            // Dead slots are replaced here, but the local state still points to the old object for
            // the rest of this pass.
            if (!state.isAlive())
            {
                this.refreshSlots();
            }

            if (!state.progress.isReady())
            {
                state.progress.start();
            }

            float f;

            // The progress value is floored at 0.15. Otherwise, while age is at most the
            // threshold, the alpha fades from 1.0 down to 0.15; a timer value of 0.5 gives 1 -
            // 0.425 = 0.575. After that the alpha stays 1.0.
            if (state.progress.isActive())
            {
                f = Math.max(state.progress.getValue(), 0.15F);
            }
            else if (state.getAge() <= state.timer.threshold)
            {
                if (!state.timer.isReady())
                {
                    state.timer.start();
                }

                f = 1.0F - 0.85F * state.timer.getValue();
            }
            else
            {
                f = 1.0F;
            }

            float a = f;

            // Any slot's expired progress turns off heights for all slots.
            if (state.progress.isExpired() && this.useWaveHeights)
            {
                this.useWaveHeights = false;
            }

            if (this.useWaveHeights)
            {
                // The height works as a lower bound; for example, f of 0.3 with a height of 0.85
                // draws at 0.85.
                a = Math.max(a, this.waveHeights[i]);
            }

            if (this.shadowEnabled)
            {
                // A fifth of the frame alpha, so a fully opaque frame gets a 0.2 shadow, the same
                // as the background's shadow.
                GL11.glColor4f(0.0F, 0.0F, 0.0F, a / 5.0F);
                CircleRenderer.drawCircle(frameTextures[i], this.posX + 1.0F, this.posY + 1.0F, this.width, this.height);
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, a);
            CircleRenderer.drawCircle(frameTextures[i], this.posX, this.posY, this.width, this.height);
            GL11.glPopMatrix();
        }

        // Balances the push at the start of layout; each frame's inner push and pop is already
        // paired inside the loop.
        GL11.glPopMatrix();
    }

    @Override
    public final void update()
    {
        // Refreshing here replaces dead slots even when layout is not being called.
        this.refreshSlots();
    }

    @Override
    public final void setBounds(float x, float y, float width, float height)
    {
        super.setBounds(x, y, width, height);
    }
}
