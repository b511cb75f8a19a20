/*
 * Abstract subclass of RuntimeConfig that only declares state: a date formatter, field position
 * and date, assorted private fields, and four static name strings, with no behaviour of its own.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.util.Date;

public abstract class AbstractDateStyle extends RuntimeConfig {
   private ShapelessRecipe priority;
   private String label;
   public FieldPosition position;
   private TorchBlock torch;
   public DateFormat formatter;
   private String name;
   public Date date;
   private Mode mode;
   private static String dateFormatName = "DateFormat";
   private static String timeZoneName = "TimeZone";
   private static String relative = "RELATIVE";
   private static String nullName = "NULL";

}
