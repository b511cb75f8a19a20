/*
 * Subclass of BundleBase with seven private reference fields; its constructor takes a World and
 * sets none of them.
 */
package unnamed;

public class ParameterBundle extends BundleBase
{
    private DelegatingHandle settings;
    private Particle options;
    private ListWidget limits;
    private World flags;
    private DustParticle labels;
    private ItemListContainer names;
    private ContextHolder extras;

    public ParameterBundle(World world)
    {
    }
}
