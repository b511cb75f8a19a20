/*
 * Formats a date as zero-padded day, short month name from the default locale, and year, separated
 * by spaces, then appends the superclass output for the same date; parse always returns null.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public final class ShortDateFormat extends SubtitleTimeFormat {
   private String[] monthNames = new DateFormatSymbols().getShortMonths();

   public ShortDateFormat() {
      this.calendar = Calendar.getInstance();
   }

   public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
      calendar.setTime(date);
      int day;
      // Days below 10 get a leading zero, so the 5th prints as 05.
      if ((day = calendar.get(Calendar.DAY_OF_MONTH)) < 10) {
         buffer.append('0');
      }

      buffer.append(day);
      buffer.append(' ');
      buffer.append(this.monthNames[calendar.get(Calendar.MONTH)]);
      buffer.append(' ');
      buffer.append(calendar.get(Calendar.YEAR));
      buffer.append(' ');
      return super.format(date, buffer, position);
   }

   public final Date parse(String s, ParsePosition position) {
      return null;
   }
}
