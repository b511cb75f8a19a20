/*
 * Holds a PropertyDescriptor array, four static Class fields and a lock object, and declares no
 * methods.
 */
package unnamed;

import java.beans.PropertyDescriptor;

public final class PropertyCache
{
    private static Class beanInfoClass;
    private static Class propertyClass;
    private PropertyDescriptor[] descriptors;

    private static Class listenerClass;


    private static Class modelClass;

    private Object lock;
}
