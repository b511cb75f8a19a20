/*
 * Builds static management metadata for this bean type. The static block resolves a class named by
 * a string-table entry, caches it in cachedClass and wraps it as a TypeKey in mbeanInfo. It also
 * sets two fixed strings: a prefix and a key.
 */
package unnamed;

import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotificationBroadcasterSupport;

public final class AppenderDynamicMBean extends JmxManagedObject
{
    private String name;
    private Vector appenders;
    private String description;
    private static String addAppenderPrefix;
    private TextInputScreen appender;
    private MBeanOperationInfo[] operationInfos;
    private MBeanConstructorInfo[] constructorInfos;
    private static TypeKey mbeanInfo;
    private Listener4 attributes;
    private NotificationBroadcasterSupport broadcaster;
    private static String thresholdKey;
    private static Class cachedClass;

    static {
        AppenderDynamicMBean.addAppenderPrefix = "addAppender.";
        AppenderDynamicMBean.thresholdKey = "threshold";
        // cachedClass is tested first, so the name is looked up at most once per class load.
        AppenderDynamicMBean.mbeanInfo = TypeKey.fromClass((AppenderDynamicMBean.cachedClass == null) ? (AppenderDynamicMBean.cachedClass = loadClass(StringTable6.strings[296])) : AppenderDynamicMBean.cachedClass);
    }

    private static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that
            // keeps the original exception as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
