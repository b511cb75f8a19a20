/*
 * Declares fields for a change event, a listener list, a counter and a lock object, and has no
 * methods.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

public class EventSource
{
    private static Class eventClass;
    private ChangeEvent changeEvent;
    private int count;
    private EventListenerList listeners;
    private Object lock;
}
