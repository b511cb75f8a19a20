/*
 * A thread whose run method logs fixed messages through a shared TypeKey, built from a class
 * looked up by name when the class initializes. A failed lookup becomes a NoClassDefFoundError,
 * passed on through a generic rethrow helper so the static initializer needs no checked-exception
 * handling.
 */
package unnamed;

import java.io.IOException;

public final class ClassLoadThread extends Thread
{
    /**
     * The class is resolved once and cached in cachedClass, and a failed lookup here aborts
     * initialization of ClassLoadThread.
     */
    private static TypeKey loader = TypeKey.fromClass(ClassLoadThread.cachedClass == null ? (ClassLoadThread.cachedClass = loadClass(StringTable7.strings[863])) : ClassLoadThread.cachedClass);
    private static Class cachedClass;

    private static Class loadClass(String s)
    {
        try
        {
            try
            {
                return Class.forName(s);
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public final void run()
    {
        loader.log(StringTable7.strings[859]);

        try
        {
            if (false)
            {
                throw (IOException)null;
            }
            else
            {
                loader.logDetail(StringTable7.strings[860]);
            }

            throw null;
        }
        catch (IOException e)
        {
            loader.logError(StringTable7.strings[862], e);
        }
    }

    /**
     * Casting to the inferred type T lets any throwable, checked or not, escape without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
