/*
 * Formats a date as year, a month string from a table, zero-padded day, then HH:mm:ss, a comma and
 * three-digit milliseconds. Everything before the milliseconds is copied into a static buffer, and
 * later calls in the same second append that buffer instead of reading the calendar again. The
 * cache is static, so every instance shares it.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class CachedDateFormat
  extends SubtitleTimeFormat
{
  // Text up to the seconds is cached and reused while the same second is formatted
  private static long lastSecondMillis = 0L;
  /**
   * Holds the text up to and including the comma; its first char stays zero until the first full
   * format, which keeps the cache from matching on the first call.
   */
  private static char[] cachedSecondText = new char[20];
  
  public final StringBuffer format(Date paramDate, StringBuffer paramStringBuffer, FieldPosition paramFieldPosition)
  {
    long l = paramDate.getTime();
    // Splits the time into whole-second start and millis: 1234567 ms gives i = 567 and second
    // start 1234000.
    int i = (int)(l % 1000L);
    // Reused only when the second start equals the one last formatted and the buffer has been
    // filled.
    if ((l - i == lastSecondMillis) && (cachedSecondText[0] != 0)) {
      paramStringBuffer.append(cachedSecondText);
    }
    else {
      calendar.setTime(paramDate);
      // Start offset of the text this call adds, so only that part is cached and earlier caller
      // text is left out.
      int j = paramStringBuffer.length();
      paramStringBuffer.append(calendar.get(1));
      // Calendar field 2 is MONTH, numbered 0 to 11, and each value picks one string from the
      // table.
      switch (calendar.get(2))
      {
      case 0: 
        paramStringBuffer.append(StringTable9.strings[613]);
        break;
      case 1: 
        paramStringBuffer.append(StringTable9.strings[614]);
        break;
      case 2: 
        paramStringBuffer.append(StringTable9.strings[615]);
        break;
      case 3: 
        paramStringBuffer.append(StringTable9.strings[616]);
        break;
      case 4: 
        paramStringBuffer.append(StringTable9.strings[617]);
        break;
      case 5: 
        paramStringBuffer.append(StringTable9.strings[618]);
        break;
      case 6: 
        paramStringBuffer.append(StringTable9.strings[619]);
        break;
      case 7: 
        paramStringBuffer.append(StringTable9.strings[620]);
        break;
      case 8: 
        paramStringBuffer.append(StringTable9.strings[621]);
        break;
      case 9: 
        paramStringBuffer.append(StringTable9.strings[622]);
        break;
      case 10: 
        paramStringBuffer.append(StringTable9.strings[623]);
        break;
      case 11: 
        paramStringBuffer.append(StringTable9.strings[624]);
        break;
      default: 
        paramStringBuffer.append(StringTable9.strings[625]);
      }
      int k = calendar.get(5);
      if (k < 10) {
        paramStringBuffer.append('0');
      }
      paramStringBuffer.append(k);
      paramStringBuffer.append(' ');
      k = calendar.get(11);
      if (k < 10) {
        paramStringBuffer.append('0');
      }
      paramStringBuffer.append(k);
      paramStringBuffer.append(':');
      k = calendar.get(12);
      if (k < 10) {
        paramStringBuffer.append('0');
      }
      paramStringBuffer.append(k);
      paramStringBuffer.append(':');
      k = calendar.get(13);
      if (k < 10) {
        paramStringBuffer.append('0');
      }
      paramStringBuffer.append(k);
      paramStringBuffer.append(',');
      // Saves the new prefix and its second so the next call in that second can skip the calendar.
      paramStringBuffer.getChars(j, paramStringBuffer.length(), cachedSecondText, 0);
      lastSecondMillis = l - i;
    }
    // Pads millis to three digits: 5 becomes "005" and 42 becomes "042".
    if (i < 100) {
      paramStringBuffer.append('0');
    }
    if (i < 10) {
      paramStringBuffer.append('0');
    }
    paramStringBuffer.append(i);
    return paramStringBuffer;
  }
  
  public final Date parse(String paramString, ParsePosition paramParsePosition) {
    return null;
  }
}
