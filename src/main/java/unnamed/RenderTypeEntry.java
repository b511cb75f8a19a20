/*
 * Game object type whose createSpawnInfo returns the item form of one fixed block.
 */
package unnamed;

public final class RenderTypeEntry extends GameObjectType
{
    public RenderTypeEntry(final int priority, final String name)
    {
        super(priority, name);
    }

    @Override
	public final Item createSpawnInfo()
    {
        return Item.getItemFromBlock(ResourceTable.itemBlock);
    }
}
