/*
 * Finds a method by name on a class that is loaded lazily, makes it accessible, and caches the
 * result. The resolved flag makes the lookup run at most once, so later calls return the cached
 * method or null. A lookup can fail because the class is not loaded, no method matches, the name
 * alone is ambiguous, or an exception is thrown. exists and its aliases trigger the lookup on
 * first use. clear forces a permanent null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodRef {

    public MethodRef(LazyClass lazy, String name, Class paramTypes[]) {
        this(lazy, name, paramTypes, false);
    }

    public final Method getMethod() {
        if(resolved) {
            return method;
        } else {
            // Set before the lookup so every failure path is remembered too, and later calls
            // return null without retrying.
            resolved = true;
            Class cls = lazyClass.getLoadedClass();
            if(cls == null) {
                return null;
            }
            try {
                // Without parameter types the name must match exactly one declared method. With
                // none, an error is logged. With several, every candidate is logged and null is
                // returned.
                if(paramTypes == null) {
                    ArrayList set = new ArrayList();
                    for(Method m : cls.getDeclaredMethods()) {
                        if(m.getName().equals(methodName)) {
                            set.add(m);
                        }
                    }
                    Method candidates[] = (Method[])set.toArray(new Method[set.size()]);
                    if(candidates.length <= 0) {
                        DisplayConfig.error((new StringBuilder()).append(StringTable10.strings[582]).append(cls.getName()).append(LiteralStrings.strings[24]).append(methodName).toString());
                        return null;
                    }
                    if(candidates.length > 1) {
                        DisplayConfig.log((new StringBuilder()).append(StringTable10.strings[583]).append(cls.getName()).append(LiteralStrings.strings[24]).append(methodName).toString());
                        for(Method candidate : candidates) {
                            DisplayConfig.log((new StringBuilder()).append(StringTable10.strings[584]).append(candidate).toString());
                        }
                        return null;
                    }
                    method = candidates[0];
                } else {
                    method = findMethod(cls, methodName, paramTypes);
                }
                if(method == null) {
                    DisplayConfig.error((new StringBuilder()).append(StringTable10.strings[582]).append(cls.getName()).append(LiteralStrings.strings[24]).append(methodName).toString());
                    return null;
                }
                // Lets declared private or protected methods be invoked.
                method.setAccessible(true);
                return method;
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public MethodRef(LazyClass lazy, String name) {
        this(lazy, name, (Class[])null);
    }

    /**
     * Marks the method resolved but absent, so exists returns false from then on and getMethod
     * never looks it up again.
     */
    public final void clear() {
        resolved = true;
        method = null;
    }

    public final boolean exists() {
        if(resolved) {
            return method != null;
        } else {
            return getMethod() != null;
        }
    }

    /**
     * If singleUse is false, the lookup runs here at construction. If true, it waits for the first
     * getMethod or exists call.
     */
    public MethodRef(LazyClass lazy, String name, Class classes[], boolean singleUse) {
        paramTypes = null;
        resolved = false;
        method = null;
        lazyClass = lazy;
        methodName = name;
        paramTypes = classes;
        if(!singleUse) {
            getMethod();
        }
    }

    /**
     * Searches only methods declared on cls itself, not inherited ones, and returns the first
     * whose name and parameter types both match.
     */
    private static Method findMethod(Class cls, String methodName, Class paramTypes[]) {
        for(Method m : cls.getDeclaredMethods()) {
            if(m.getName().equals(methodName) && ReflectUtil.sameClasses(paramTypes, m.getParameterTypes())) {
                return m;
            }
        }
        return null;
    }

    private LazyClass lazyClass = null;
    private String methodName = null;
    private Class paramTypes[];
    private Method method;
    private boolean resolved;
    private ThornBlock block;

    /**
     * invalidate and the predicates below are aliases of clear and exists.
     */
    public final void invalidate() {
        clear();
    }

    public final boolean isAvailable() {
        return exists();
    }

    public final boolean isEnabled() {
        return exists();
    }

    public final boolean isActive() {
        return exists();
    }

    public final boolean isSet() {
        return exists();
    }

    public final boolean isResolved() {
        return exists();
    }

    public final boolean invokeStaticBoolean() {
        return exists();
    }
}
