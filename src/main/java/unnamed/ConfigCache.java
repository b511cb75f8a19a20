/*
 * Callable whose call() returns the name reported by the entity given at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigCache implements Callable
{
    private Entity entity;
    
    @Override
    public final Object call() {
        return this.entity.getEntityName();
    }
    
    public ConfigCache(final Entity entity) {
        this.entity = entity;
    }
}
