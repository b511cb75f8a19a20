/*
 * Has no behaviour. The byte constructor ignores its argument and calls the no-argument
 * constructor.
 */
package unnamed;

public final class Settings2
{
    private static long serialVersionUID = -7046029254386353129L;

    public Settings2(byte ignored)
    {
        this();
    }

    public Settings2()
    {
    }

    private GlintLayerRenderer glintRenderer;
}
