/*
 * Declares the slots of a reflection lookup: an instance table, title, key, label and signature
 * strings, ready and locked flags, and static class, parameter-type, registry and boxed-integer
 * slots. The seed and the name toLevel are fixed at class load.
 */
package unnamed;

import java.util.Hashtable;

public final class ReflectionCache
{
	private String title;
	private static Class classRef;
	public Hashtable cacheTable;
	private boolean ready;
	private long timestamp;
	private static long seed = -868428216207166145L;
	private OrderedProperties orderedProps;
	private static Hashtable registry;
	private static long counter;
	private String key;
	private String label;
	private static Class[] paramTypes;
	private NavigatorWrapper navigator;
	private GlReflection reflector;
	private static Integer[] boxes;
	private String signature;
	private static String levelName = "toLevel";
	private boolean locked;
	private ExceptionWrapper wrapper;

	static
	{
		System.currentTimeMillis();
		Integer[] integers = new Integer[1];
		(new Class[1])[0] = int.class;
		new Hashtable<>(3);
	}
}
