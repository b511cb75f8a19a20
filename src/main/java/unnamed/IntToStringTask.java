/*
 * A callable whose result is the string form of the biome looked up by the stored integer.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IntToStringTask implements Callable
{
    private int value;
    
    @Override
    public final Object call() {
        return String.valueOf(Biome.getBiome(this.value));
    }
    
    public IntToStringTask(final int value) {
        this.value = value;
    }
}
