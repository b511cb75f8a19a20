/*
 * Sets a block's delay by writing its field directly until the first IllegalAccessError. After
 * that, a static flag sends every later call, from any instance, through ButtonFactory.setDelay
 * instead.
 */
package unnamed;

final public class AccessPatcher
{
	private static boolean checked;
	private static boolean failed;
	private ConfigHolder holder;
	private static boolean bypassEnabled = true;
	private static boolean loaded;
	private GlFramebufferHelper framebufferHelper;
	private static boolean ready;

    public static void patch(Block block, int value)
    {
        setDelay(block, value);
    }

    public static void setDelay(Block block, int value)
    {
        if (bypassEnabled)
        {
            try
            {
                block.delay = value;
                return;
            }
            catch (IllegalAccessError e)
            {
                // direct field access is not allowed; use the fallback from now on
                bypassEnabled = false;
            }
        }

        // Reached when the flag was already off or the direct write just failed.
        ButtonFactory.setDelay(block, value);
    }
}
