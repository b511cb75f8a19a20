/*
 * Pairs a living entity with an integer index. The constructor stores only those two values.
 */
package unnamed;

public final class IndexedEntry
{
    public IndexedEntry(ButtonLayout candidateSet, LivingEntity entity, int index)
    {
        this.entity = entity;
        this.index = index;
    }

    public LivingEntity entity;
    private ButtonLayout candidateSet;
    public int index;
}
