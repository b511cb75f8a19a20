/*
 * Resolves a class by name when the class is first initialised and caches one instance of it. If
 * the class exposes a public no-argument method with the configured name, the instance comes from
 * calling that method statically. Otherwise it comes from the class's no-argument constructor.
 * Each failure is logged and leaves null, so cachedInstance is null whenever the class is absent
 * or cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFactory
{
    private ServerInfoPacket packet;
    private static Class fallbackClass;
    private static Class altClass;
    private static Class targetClass;
    private static Class tempClass;
    private AvoidEntityAi avoidAi;
    private static Class helperClass;
    private static Object cachedInstance;
    private Object instance;

    private static Object createInstance()
    {
        try
        {
            // Both lookups share one try block, so if the first class is missing the second is
            // never attempted and targetClass stays null.
            targetClass = Class.forName(StringTable10.strings[461]);
            fallbackClass = Class.forName(StringTable10.strings[462]);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            ErrorLog.log(StringTable10.strings[463], classnotfoundexception);
        }

        if (targetClass == null)
        {
            return null;
        }

        // Prefer the static factory method when the class provides one
        boolean found = false;
        try
        {
            // getMethod only finds public methods, inherited ones included; a non-public method of
            // that name leads to the constructor path.
            targetClass.getMethod(StringTable10.strings[439], new Class[0]);
            found = true;
        }
        catch (NoSuchMethodException nosuchmethodexception) { }
        if (found)
        {
            return invokeFactoryMethod();
        }
        else
        {
            return instantiateDirect();
        }
    }

    private static Object instantiateDirect()
    {
        try
        {
            // This needs an accessible no-argument constructor. Any other failure is logged under
            // the same message and null is returned.
            return targetClass.newInstance();
        }
        catch (InstantiationException instantiationexception)
        {
            ErrorLog.log(StringTable10.strings[442], instantiationexception);
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            ErrorLog.log(StringTable10.strings[442], illegalaccessexception);
        }
        return null;
    }

    private static Object invokeFactoryMethod()
    {
        try
        {
            Method method = targetClass.getMethod(StringTable10.strings[439], new Class[0]);
            // The null receiver means the method is invoked as a static method with no arguments.
            return method.invoke(null, new Object[0]);
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            ErrorLog.log(StringTable10.strings[443], illegalaccessexception);
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            ErrorLog.log(StringTable10.strings[444], nosuchmethodexception);
        }
        catch (InvocationTargetException invocationtargetexception)
        {
            ErrorLog.log(StringTable10.strings[445], invocationtargetexception);
        }
        return null;
    }

    static
    {
        // Runs once, the first time the class is initialised; the result is never recomputed.
        cachedInstance = createInstance();
    }
}
