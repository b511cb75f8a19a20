/*
 * A final GregorianCalendar subclass that adds no members of its own.
 */
package unnamed;

import java.util.GregorianCalendar;

public final class CalendarClock extends GregorianCalendar
{
}
