/*
 * A Callable that returns the string form of IntPair2.pack applied to the value and radix captured
 * at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringValueCallable2 implements Callable {
    
    private int value;
    private int radix;
    
    public StringValueCallable2(AbstractChunkGenerator generator, int value, int radix) {
        this.value = value;
        this.radix = radix;
    }
    
    /**
     * {@return a string combining the value and radix}
     */
    @Override
    public final Object call() {
        return String.valueOf(IntPair2.pack(this.value, this.radix));
    }
}
