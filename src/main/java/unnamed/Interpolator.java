package unnamed;

/**
 * A ColorInterpolator that takes the same fade time up and down.
 */
public final class Interpolator extends ColorInterpolator
{
    public Interpolator(float value, float fade)
    {
        super(value, fade, fade);
    }
}
