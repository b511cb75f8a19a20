/*
 * Mutable counters: count starts at zero, height comes from the third constructor argument and
 * depth from the second.
 */
package unnamed;

public final class LayoutParams
{
    private World parent;
    private LookupEntry owner;
    public int count = 0;
    public int height;
    public int depth;

    public LayoutParams(int _id,int modCount, int sequentialMacroBlocksCUR)
    {
        this.height = sequentialMacroBlocksCUR;
        this.depth = modCount;
    }
}
