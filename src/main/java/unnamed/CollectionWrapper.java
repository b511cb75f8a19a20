/*
 * Keeps the Collection passed to the constructor in the public items field, storing the reference
 * as given.
 */
package unnamed;

import java.util.Collection;

public class CollectionWrapper
        implements DrawableHook {
    private ScreenSwitcher parent;
    private SlimeEntity cursor;
    public Collection items;

    public CollectionWrapper(Collection collection) {
        this.items = collection;
    }
}
