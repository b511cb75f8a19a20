/*
 * Defines marker tokens of the form [slf5s.NAME] for category, thread, location, date, message,
 * NDC and priority, plus a shared date format. It also declares an input stream and other
 * collaborator fields, and has no methods.
 */
package unnamed;

import java.io.InputStream;
import java.text.SimpleDateFormat;

public final class PatternLayout
{
    private InputStream input;
    /**
     * Each token starts with PREFIX and ends with a closing bracket.
     */
    private static String START_TOKEN = "[slf5s.start]";
    private TableModelBridge layout;
    
    private StatusWindow threadInfo;
    
    private static String PREFIX = "[slf5s.";
   
    private static String CATEGORY_KEY = "[slf5s.CATEGORY]";
    /**
     * SimpleDateFormat keeps internal state, so this shared instance must not be used by several
     * threads at the same time.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringTable9.strings[6]);
    
    private ShaderState shaderState;
    private static String THREAD_KEY = "[slf5s.THREAD]";
    
    private static String LOCATION_KEY = "[slf5s.LOCATION]";
    private static String DATE_KEY = "[slf5s.DATE]";
    private MBeanInfoHolder infoHolder;
    private static String MESSAGE_KEY = "[slf5s.MESSAGE]";
    private static String NDC_KEY = "[slf5s.NDC]";
    private TaskWorker worker;
    private ChatWindow chatWindow;
    private static String PRIORITY_KEY = "[slf5s.PRIORITY]";
}
