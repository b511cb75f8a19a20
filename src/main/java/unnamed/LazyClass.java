package unnamed;

/**
 * Hosts a class reference by name and loads the class when first needed. Returns null if the class could not be loaded.
 */
public class LazyClass {
	/**
	 * Loading is tried at most once. After a failure, every later call returns null without
	 * retrying.
	 */
	public final Class getLoadedClass() {
		if (loadAttempted)
			return loadedClass;
		loadAttempted = true;
		try {
			loadedClass = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			DisplayConfig.reportError(StringTable7.strings[1012] + className);
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
		return loadedClass;
	}
	
	/**
	 * Already loaded, so Class.forName is never called for this instance.
	 */
	public LazyClass(Class cls) {
		loadedClass = cls;
		className = cls.getName();
		loadAttempted = true;
	}
	
	public LazyClass(String className) {
		this(className, false);
	}
	/**
	 * Unless lazy, loading is tried here.
	 */
	public LazyClass(String className, boolean lazy) {
		this.className = className;
		if (!lazy)
			getLoadedClass();
	}
	
	private Class loadedClass = null;
	private String className = null;
	private boolean loadAttempted = false; 
	
	public final boolean isLoaded() {
		return getLoadedClass() != null ? true : false;
	}

	public final boolean isPresent() {
		return isLoaded();
	}

	/**
	 * A class that the code does not name: it is never loaded.
	 */
	public LazyClass() {
		loadAttempted = true;
	}

	// the presence and the class under the names that the texture lock and the pack scan read
	public final boolean isEnabled() {
		return isPresent();
	}

	public final Class getTargetClass() {
		return getLoadedClass();
	}

	public final Class get() {
		return getLoadedClass();
	}
}
