/*
 * Pairs an integer index with a TimeStep label. toString prints a pooled prefix, the index, a
 * separator string and the label.
 */
package unnamed;

public final class IndexedLabel
{
    private ResourceType resourceType;
    private int index;
    private ItemList items;
    private TimeStep label;
    private BiomeForest biome;
    private CommandContext context;
    private TaskScheduler scheduler;
    
    private ItemRenderEngine renderEngine;
    
    /**
     * Only index and label are set here; the other fields stay null.
     */
    public IndexedLabel(final int index, final TimeStep desc)
    {
        this.index = index;
        this.label = desc;
    }

    @Override
	public final String toString()
    {
        return ConstantStrings.stringPool[442] + index + LiteralStrings.strings[56] + label;
    }
}
