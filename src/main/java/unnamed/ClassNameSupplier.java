/*
 * Callable that returns the canonical class name of the chunk generator it was built with, which
 * is null for anonymous or local classes.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClassNameSupplier implements Callable {
    private AbstractChunkGenerator generator;

    @Override
    public final Object call() {
        return this.generator.getClass().getCanonicalName();
    }

    public ClassNameSupplier(AbstractChunkGenerator generator) {
        this.generator = generator;
    }
}
