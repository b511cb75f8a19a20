package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Holds the element and attribute names of a "log4j:configuration" XML document as static strings,
 * plus per-instance parsing state. It copies the served library's XML configurator, which reads
 * the document.
 */
public final class ConfigXmlLoader extends DOMConfigurator {

    private static String documentBuilderFactoryName = "javax.xml.parsers.DocumentBuilderFactory";
    private static String configurationTag = "configuration";
    private static String loggerTag = "logger";
    private static String loggerFactoryTag = "loggerFactory";
    private static String additivityTag = "additivity";
    private static String levelTag = "level";
    private static String priorityTag = "priority";
    private static String rootTag = "root";
    private static String categoryTag = "category";
    private static String categoryFactoryTag = "categoryFactory";
    private static String nameTag = "name";
    private static String classTag = "class";
    private static String valueTag = "value";
    private static String paramTag = "param";
    private static String debugTag = "debug";
    private static String rootRefTag = "root-ref";
    private static String loggerRefTag = "logger-ref";
    private static String appenderRefTag = "appender-ref";
    private static String appenderTag = "appender";
    private static Class appenderClass;
    private static String layoutTag = "layout";
    private static String errorHandlerTag = "errorHandler";
    private static String rootTagName = "log4j:configuration";
    private static String rendererTag = "renderer";
    private static String renderingClassTag = "renderingClass";
    private static String renderedClassTag = "renderedClass";
    private static String emptyString = "";
    private static Class categoryClass;
    private static String throwableRendererTag = "throwableRenderer";
    private static String filterTag = "filter";
    private static String configDebugTag = "configDebug";
    private static String resetTag = "reset";
    private static String refTag = "ref";
    private static String thresholdTag = "threshold";
    /**
     * Static fields initialise in textual order, so this cache is still null when the
     * parameterTypes initializer reads it. The name lookup therefore runs exactly once, during
     * class initialisation.
     */
    private static Class elementClass;
    private static Class parameterClass;
    // Single-entry parameter type list; the class is resolved by name and cached on first use
    private static Class[] parameterTypes = {ConfigXmlLoader.parameterClass == null
            ? (ConfigXmlLoader.parameterClass = classForName(LangStrings.strings[229]))
            : ConfigXmlLoader.parameterClass};

    private Properties properties;
    private Hashtable registry;
    private ConfigHandler handler;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so it can be called from
     * static initializers. The original exception is kept as the cause. A failed lookup makes
     * initialisation of this class fail.
     */
    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    public ConfigXmlLoader() {
    }

    /**
     * The library's example: configures it from the XML file given, logs one event at each level
     * and keeps its appenders open until standard input ends.
     */
    public static void main(String[] args) throws IOException {
        new ConfigXmlLoader().doConfigure(args[0], LogManager.getLoggerRepository());
        Logger logger = Logger.getLogger(ConfigXmlLoader.class);
        logger.debug("example debug event");
        logger.info("example info event");
        logger.warn("example warn event");
        logger.error("example error event");
        logger.fatal("example fatal event");
        while (System.in.read() >= 0) {
        }
        System.exit(0);
    }

}
