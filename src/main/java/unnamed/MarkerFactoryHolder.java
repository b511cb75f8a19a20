/*
 * Resolves the SLF4J marker factory through StaticMarkerBinder once, when the class loads, and
 * does not keep the result. When the binder class is absent it constructs a CodecCache, and any
 * other exception is logged.
 */
package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.impl.StaticMarkerBinder;

public final class MarkerFactoryHolder
{
	
	private static IMarkerFactory markerFactory;
	
	private static IMarkerFactory createMarkerFactory()
	{
		try
		{
			// A NoSuchMethodError here falls through to the static SINGLETON field.
			return StaticMarkerBinder.getSingleton().getMarkerFactory();
		}
		catch (NoSuchMethodError e)
		{
			// Fall back to the static field when getSingleton() is unavailable
			return StaticMarkerBinder.SINGLETON.getMarkerFactory();
		}
	}

	
	private ScheduledTick scheduledTick;
	
	static
	{
	    try
        {
			createMarkerFactory();
		}
		catch (NoClassDefFoundError ncde)
        {
			// Reached when a class needed by the lookup cannot be loaded.
			new CodecCache();
		}
		catch (Exception e)
        {
			SystemUtil.logError(StringTable9.strings[319], e);
		}
	}
}
