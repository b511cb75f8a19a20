/*
 * When called, formats the holder's mode index, name and sort order and its compression flag into
 * a string, using a pattern from StringTable10.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StatusTask implements Callable
{
    private StateRecord2 holder;
    
    @Override
    public final Object call() {
        return String.format(StringTable10.strings[288], StateRecord2.getMode(this.holder).index, StateRecord2.getMode(this.holder).name, StateRecord2.getMode(this.holder).sortOrder, StateRecord2.isCompressed(this.holder));
    }
    
    public StatusTask(final StateRecord2 holder) {
        this.holder = holder;
    }
}
