/*
 * Keeps a process-wide map from integer keys to ColorInterpolator instances. Clearing and lookups
 * synchronize on the map itself, so they cannot interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ColorCache
{
    private WrappedException cause;

    private SelfRegisteringHolder holder;

    private unnamed.ConnectionStateMap settings;

    private LanguageSelectionScreen screen;

    private static Map<Integer, ColorInterpolator> cache = new HashMap<Integer, ColorInterpolator>();

    private ScreenState state;


    private ConfigOption option;

    public static void clearCache()
    {
        synchronized (cache)
        {
            cache.clear();
        }
    }

    public static float interpolate(int key, float r, float g, float b)
    {
        float value;

        synchronized (cache)
        {
            ColorInterpolator interpolator;
            Integer integer = key;
            // The interpolator for a key is built from the r, g and b of the first call for that
            // key. Later calls reuse it and pass it only r.
            if ((interpolator = cache.get(integer)) == null)
            {
                interpolator = new ColorInterpolator(r, g, b);
                cache.put(integer, interpolator);
            }

            return value = interpolator.interpolate(r);
        }
    }
}
