/*
 * Holds the state for a Swing table view, including column descriptors, row and column counters,
 * selection, renderers, caches, locale and time zone, plus several content holders and action
 * handlers. It also keeps a set of static string keys and a configuration file name. Among its
 * methods, finalize prints a message and closes the main content holder, and toString appends the
 * owner of the switch-map holder to a fixed prefix.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;

public class TableModelBridge {
    private int minWidth;
   private PrintWriter logWriter;
   private int entryCount;
   private PropertyDescriptor[] columnDescriptors;
   private DateFormat dateFormat;
   private Object cachedValue;
   private boolean loaded;
   private Vector vectorCache;
   private Hashtable cellRenderers;
   private VectorList valueCache;
   private List rows;
   private Map properties;
   private Hashtable cellValues;
   private int columnCount;
   /**
    * These static counters are shared by every instance and start at 0 and 1. No method shown here
    * changes them.
    */
   private static int counter = 0;
   private BackgroundWorker tooltipWorker;
   private JTable table;
   private int selectedColumn;
   private int maxWidth;
   private int rowCount;
   private TimeZone timeZone;
   private String searchText;
   private int selectedRow;
   private static String searchTextKey = "searchtext";
   private boolean showHeader;
   private int rowHeight;
   private static int oneCounter = 1;
   private static Object[] placeholder;
   private static String expandedKey = "expanded";
   private static Class cachedClass;
   private static String levelKey = "level";
   private static String categoriesKey = "Categories";
   private static String categoryKey = "category";
   private static String greenKey = "green";
   private static String blueKey = "blue";
   private static String pathKey = "path";
   private static String selectedKey = "selected";
   private static String columnKey = "column";
   private static String colorLevelKey = "colorlevel";
   private static String redKey = "red";
   private static String configFileName = "lf5_configuration.xml";
   private static String nameKey = "name";
   private JComboBox comboBox;
   private static Class cachedModelClass;
   private ContentHolder contentHolder;
   private ButtonFactory buttonFactory;
   private static Class cachedPanelClass;
   private Locale locale;
   private ContentHolder secondaryContent;
   private String statusText;
   private ContentHolder backupContent;
   private SwitchMapHolder switchMapHolder;
   private ActionHandler actionHandler;
   private ActionHandler secondaryActionHandler;
   private ContentHolder lastContent;
   private ExitAction exitAction;
    /**
     * The garbage collector calls this at some unspecified time, or never, before reclaiming the
     * object. contentHolder must be non-null, or close throws NullPointerException. The JVM
     * ignores any exception thrown from finalize, so such a failure would pass silently.
     */
    public void finalize() {
      System.out.println(LangStrings.strings[752]);
      this.contentHolder.close();
   }

   public String toString() {
      // switchMapHolder must be non-null, or this throws. A null owner is appended as the text
      // "null" by StringBuffer.append.
      return new StringBuffer().append(StringTable4.strings[522]).append(this.switchMapHolder.owner).toString();
   }
}
