package unnamed;

import java.util.concurrent.Callable;

public final class ListSizeTask implements Callable
{
    private AbstractWorld source;
    
    public ListSizeTask(final AbstractWorld par1World) {
        this.source = par1World;
    }
    
    @Override
    public final Object call() {
        return this.source.livingEntities.size() + StringTable.strings[356] + this.source.livingEntities.toString();
    }
}
