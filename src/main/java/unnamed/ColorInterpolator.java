package unnamed;

/**
 * A value that follows its target over time instead of jumping to it: rising takes fadeUp
 * seconds and falling fadeDown seconds for the whole distance. A fade of 0 follows at once.
 */
public class ColorInterpolator
{
    private float value;
    private float fadeUp;
    private float fadeDown;
    private long lastTime;

    public ColorInterpolator(float value, float fadeUp, float fadeDown)
    {
        this.value = value;
        this.fadeUp = fadeUp;
        this.fadeDown = fadeDown;
        this.lastTime = System.currentTimeMillis();
    }

    public float interpolate(float target)
    {
        long now = System.currentTimeMillis();
        float seconds = (now - this.lastTime) / 1000.0F;
        this.lastTime = now;
        float fade = target > this.value ? this.fadeUp : this.fadeDown;
        if (fade <= 0.0F || seconds >= fade)
        {
            this.value = target;
        }
        else
        {
            this.value += (target - this.value) * (seconds / fade);
        }
        return this.value;
    }
}
