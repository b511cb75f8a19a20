/*
 * Holds a single private Listener field and has only a no-argument constructor.
 */
package unnamed;

public final class CosmeticHolder
{
    private Listener holder;
    
    public CosmeticHolder() {
        super();
    }
}
