/*
 * Loads one class by name the first time the class initialises, caches it and derives the static
 * TypeKey from it. If the lookup fails, loading surfaces as an unchecked NoClassDefFoundError.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class MBeanInfoHolder2 extends JmxManagedObject {
    private MBeanConstructorInfo[] constructors;
    private String userDefinedFilteredAttributes;
    private Hashtable sharerCache;
    private Vector elements;
    private static TypeKey typeKey;
    private static Class classHolder1;
    private static Class classHolder2;
    private MBeanOperationInfo[] operations;
    private String isCenterOnWidth;
    private static Class classHolder3;
    private static Class classHolder4;

    private static Class loadClass(final String s) {
        try {
            try {
                return Class.forName(s);
            }
            catch (ClassNotFoundException ex) {
                // A missing class becomes a NoClassDefFoundError that carries the original
                // exception as its cause.
                throw new NoClassDefFoundError().initCause(ex);
            }
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        // Because of generic erasure this cast is unchecked, so any Throwable escapes without a
        // throws clause. The RuntimeException return type only lets callers write throw.
        throw (T) t;
    }

    static {
        // classHolder1 caches the loaded class, so loadClass runs only while the field is still
        // null.
        MBeanInfoHolder2.typeKey = TypeKey.fromClass(((MBeanInfoHolder2.classHolder1 != null) ? MBeanInfoHolder2.classHolder1 : (MBeanInfoHolder2.classHolder1 = loadClass(StringTable9.strings[130]))));
    }
}
