/*
 * While the class loads, INSTANCE's constructor records whether the runtime is legacy, creates a
 * HashtableThreadLocal otherwise, and looks up a named public no-argument method.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Probes once, when the singleton is created, whether a reflectively loaded
 * class exposes a given method.
 */
public final class MethodProbe {

	private static int FALLBACK_INDEX = -16 + 9;

	private static MethodProbe INSTANCE = new MethodProbe();


	private Method handler;

	private boolean legacyRuntime;

	private Object fallbackHandle;

	private static Class targetClass;


	public MethodProbe() {
		super();
		if (!(this.legacyRuntime = ClassResourceLoader.isJava1())) {
			this.fallbackHandle = new HashtableThreadLocal();
		}

		try {
			Class clazz;
			// targetClass has no initializer, so it is null when INSTANCE is built and the first
			// construction loads and caches the class.
			if ((clazz = targetClass) == null) {
				clazz = loadClass(StringTable9.strings[909]);
				targetClass = clazz;
			}

			clazz.getMethod(ConstantStrings.stringPool[335], null);
		} catch (NoSuchMethodException e) {
			return;
		}
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrows as an unchecked NoClassDefFoundError with the original cause attached.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}

}
