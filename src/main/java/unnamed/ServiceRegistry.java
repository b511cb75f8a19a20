/*
 * A lazily created singleton that maps provider classes to provider instances. On first creation
 * it registers a JavaSoundAudioProvider. getProfile copies the providers and asks each in turn for
 * a ChunkWriter, returning the first non-null one.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class ServiceRegistry extends AbstractContext 
{

	/**
	 * The keys are provider classes, so at most one instance per class is held.
	 */
	private Hashtable classMap = new Hashtable();

	private static ServiceRegistry instance = null;

	/**
	 * Synchronization ensures the instance and its default provider are created only once.
	 */
	public static synchronized ServiceRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ServiceRegistry();

			// register the default provider
			JavaSoundAudioProvider jsa = new JavaSoundAudioProvider();
			instance.classMap.put(jsa.getClass(), jsa);
		}

		return instance;
	}

	private AbstractContext[] snapshotValues()
	{
		int len = 0;
		AbstractContext[] values = null;
		// The copy is taken under the map's lock, so the provider calls in getProfile run without
		// holding it.
		synchronized (classMap)
		{
			len = classMap.size();

			if (len == 0)
			{
				return null;
			}

			values = new AbstractContext[len];

			int i = 0;

			for (Enumeration ef = classMap.elements();
					ef.hasMoreElements();)
			{
				AbstractContext avs = (AbstractContext)ef.nextElement();
				values[i++] = avs;
			}

		}

		return values;
	}

	@Override
	public final ChunkWriter getProfile()
	throws PlayerException
	{
		AbstractContext[] values;
		ChunkWriter serializer = null;
		PlayerException lastException = null;

		if ((values = snapshotValues()) == null)
		{
			// With no providers registered, this fails at once.
			throw new PlayerException( this + StringTable6.strings[282]);
		}

		// The loop stops at the first non-null result; each failure replaces the stored exception,
		// so only the last one survives.
		for (int i = 0; serializer == null && i < values.length; i++)
		{

			try
			{
				serializer = (values[i]).getProfile();
			}
			catch (PlayerException se)
			{
				lastException = se;
			}
		}

		// If every provider returned null and none threw, null is returned rather than an
		// exception.
		if (serializer == null && lastException != null)
		{
			throw new PlayerException(StringTable6.strings[283], 
					lastException);
		}

		return serializer;
	}
}
