/*
 * Holds JMX metadata fields, such as operations, constructors, notifications and an attribute
 * table, alongside game-side references, none of which are read here. Its only behaviour is
 * static: a type key is built from a class that is resolved by name once and cached in a static
 * field.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class MBeanInfoHolder extends JmxManagedObject {
    private MBeanOperationInfo[] operations;
    private String description2;
    private Vector notifications;
    private MBeanConstructorInfo[] constructors;
    private static Class cachedClassA;
    private Hashtable attributeTable;
    private Settings settings;
    private static Class cachedClassB;
    private String typeName;
    private static Class LABEL_RENDERER;
    private GameRenderer renderer;
    // The class field is declared below, so it is reached through the class name here
    private static TypeKey typeKey = TypeKey.fromClass(MBeanInfoHolder.class$LabelRenderer == null ?
            (MBeanInfoHolder.class$LabelRenderer = loadClass(StringTable9.strings[153])) :
            MBeanInfoHolder.class$LabelRenderer);
    /**
     * Declared without an initializer, so the value stored while typeKey is initialized is not
     * overwritten afterwards.
     */
    private static Class class$LabelRenderer;

    /**
     * Wraps ClassNotFoundException as the cause of a NoClassDefFoundError, so a failed lookup
     * during static initialization is thrown as an unchecked error.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
