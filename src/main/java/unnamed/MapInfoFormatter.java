/*
 * Callable that fills a format string from the table with the state's source name and count, then
 * its locked and visible flags, and returns the text.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MapInfoFormatter implements Callable
{
    @Override
    public final Object call() {
        return String.format(StringTable8.strings[559], new Object[] { StateRecord2.getSource(this.state).name, StateRecord2.getSource(this.state).count, StateRecord2.isLocked(this.state), StateRecord2.isVisible(this.state) });
    }
    
    public MapInfoFormatter(final StateRecord2 state) {
        super();
        this.state = state;
    }
    
    private StateRecord2 state;
}
