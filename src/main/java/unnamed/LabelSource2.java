/*
 * Names the inventory by its custom name when isSolid() holds, otherwise by a fixed pooled string.
 */
package unnamed;

public class LabelSource2 extends SlotInventory
{
    private BowItem renderer;
    private ConfigHolder9 layer;

    @Override
    public final String getName()
    {
	if (isSolid())
	{
	    return this.customName;
	}
	return ConstantStrings.stringPool[729];
    }
}
