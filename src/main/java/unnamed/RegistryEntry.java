/*
 * Named Category entry that adds itself to Category.registry when constructed. It reports itself
 * as never read-only and returns 0 from calculateScore for any list.
 */
package unnamed;

import java.util.List;

public class RegistryEntry implements Category
{
    private KeyInputHandler handler;
    private SwirlParticle listener;
    private DecimalFormatter scheduler;
    private String name;
    private FixedSizeType properties;

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public int calculateScore(final List list) {
        return 0;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public RegistryEntry(final String s) {
        super();
        // Because registration happens in the constructor, this object is published before any
        // subclass constructor finishes.
        Category.registry.put(this.name = s, this);
    }
}
