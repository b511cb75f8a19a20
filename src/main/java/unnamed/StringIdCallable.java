/*
 * Callable returning, as a decimal string, Biome.blockId applied to the id given at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringIdCallable implements Callable {

    private int blockId;

    public StringIdCallable(int blockId) {
        super();
        this.blockId = blockId;
    }

    
    @Override
    public final Object call() {
        return String.valueOf(Biome.blockId(this.blockId));
    }

}
