/*
 * Interface for something drawable as an item view with a width and layer binding; by default, the
 * width sets the sort order and getStack returns the current view.
 */
package unnamed;

public interface DrawTarget
{
    public abstract int getWidth();
    public abstract ItemStack createView(ItemContainer2 source);
    public abstract ItemStack getView();
    public abstract boolean bindLayer(ItemContainer2 catalog, World source);

    public default int getSortOrder()
    {
        return getWidth();
    }

    public default ItemStack getStack()
    {
        return getView();
    }
}
