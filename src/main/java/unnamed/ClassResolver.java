/*
 * Loads one class, named by a string-table entry, during class initialization, caches it in
 * cachedClass and passes it to TypeKey.fromClass, discarding the result.
 */
package unnamed;

public final class ClassResolver {
	private OptionsFile owner;
	private static TypeKey lookup;
	private static Class cachedClass;
	static {
		TypeKey.fromClass(cachedClass == null ? (cachedClass = loadClass(StringConstants.strings[409]))
				: cachedClass);
	}
	private ClasspathLoader handle;
	private static int cacheKey;

	private static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				// A missing class is reported as an Error that carries the original exception as
				// its cause.
				throw new NoClassDefFoundError().initCause(e);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Rethrows any throwable without having to declare it as checked
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
