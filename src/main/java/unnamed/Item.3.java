package unnamed;
import java.util.Random;

public class Item
{
    public int id;
    public Icon2 maxStackSize;

    public Item tile;
    private AbstractUserCache creativeTab;
    private String description;
    private String registryName;
    public boolean state;

    public static NamedRegistry registry = new NamedRegistry();
    public static Random random;

    public final boolean hasParent()
    {

        // Depends only on whether tile is set.
        if (this.tile != null)
        {
            return true;
        }

        return false;
    }

    public boolean isSolid()
    {
        return false;
    }

    public boolean canInteract(ItemStack stack, Entity entity, LivingEntity target)
    {
        return false;
    }

    /**
     * Returns the speed at which this item breaks the given block.
     */
    public float getSpeed(ItemStack stack, Block block)
    {
        return 1.0F;
    }

    public boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int dir, float x2, float y2, float z2) { return false; }
    /**
     * By default the given stack comes back unchanged.
     */
    public ItemStack resolve(ItemStack stack, World world, Entity entity) { return stack; }

    public int getPriority()
    {
        return 1;
    }

    public String describe(ItemStack item)
    {
    	String name = getDisplayName(item);
    	// When getDisplayName returns null, the same table entry used as the prefix stands in for
    	// the name. The joined text is then decoded again as a whole and trimmed.
    	return new StringBuilder().append(StringTable.ColorTable[139]).append(StringLookup.decode(new StringBuilder().append(name == null ? StringTable.ColorTable[139] : StringLookup.decode(name)).append((MessageStrings.strings[224])).toString())).toString().trim();
    }

    public void attachTo(IconRegister icon)
    {
        // Each call overwrites the stored value with what registerIcon returns for toString2().
        this.maxStackSize = icon.registerIcon(this.toString2());
    }

}
