/*
 * A block with metadata variants. registerIcons builds the icon array from the variantNames row
 * picked by variant. getIcon and addSubtypes both depend on that array, so registration must come
 * first. The static helpers look up a name in two fixed lists and return either its position or
 * the block for the matching list.
 */
package unnamed;

import java.util.List;

public final class EnumLookup extends SupportedBlock
{    
    // index of the name within its list, 0 when unknown
    public static int setUnlocalizedName(String name)
    {
        // firstNames is searched before secondNames, so a name in both returns its firstNames
        // position. The index does not say which list matched: the third entry of secondNames
        // returns 2.
        int index;

        for (index = 0; index < firstNames.length; ++index)
        {
            if (firstNames[index].equals(name))
            {
                return index;
            }
        }

        for (index = 0; index < secondNames.length; ++index)
        {
            if (secondNames[index].equals(name))
            {
                return index;
            }
        }

        return 0;
    }

    @Override
    public final ShaderParams getIcon(int side, int meta)
    {
        // Metadata past the end falls back to the first icon, so with nine icons a meta of 12
        // gives icons[0].
        if (meta >= this.icons.length)
        {
            meta = 0;
        }

        return this.icons[meta];
    }

    @Override
    public final void addSubtypes(Item item, List list)
    {
        // One stack per registered icon, with metadata 0 up to icons.length - 1.
        for (int meta = 0; meta < this.icons.length; ++meta)
        {
            list.add(new ItemStack(item, 1, meta));
        }
    }

    @Override
    public final int getMetadata(int damage)
    {
        // An item's damage value is used unchanged as the block metadata.
        return damage;
    }

    @Override
    public final void registerIcons(IconRegister register)
    {
        // variant must be 0 or 1 because variantNames has two rows. Row 0 gives one icon and row 1
        // gives nine.
        this.icons = new ShaderParams[variantNames[this.variant].length];

        for (int index = 0; index < this.icons.length; ++index)
        {
            this.icons[index] = register.registerIcon(variantNames[this.variant][index]);
        }
    }

    /**
     * A name from firstNames maps to Blocks.first and one from secondNames maps to Blocks.second.
     * An unknown name returns null.
     */
    public static EnumLookup fromName(String name)
    {
        String[] names = firstNames;
        int count = names.length;
        int index;
        String candidate;

        for (index = 0; index < count; ++index)
        {
            if ((candidate = names[index]).equals(name))
            {
                return Blocks.first;
            }
        }

        names = secondNames;
        count = names.length;

        for (index = 0; index < count; ++index)
        {
            if ((candidate = names[index]).equals(name))
            {
                return Blocks.second;
            }
        }

        return null;
    }

    public EnumLookup(int variant)
    {
        super(Material3.defaultMaterial);
        this.variant = variant;
    }

    private ShaderParams[] icons;
    private int variant;
    public static String[] firstNames;
    public static String[] secondNames;
    private static String[][] variantNames = new String[][] {{StringTable8.strings[820]}, {StringTable8.strings[822], StringTable7.strings[649], StringTable7.strings[650], StringTable7.strings[651], StringTable7.strings[652], StringTable7.strings[653], StringTable7.strings[654], StringTable7.strings[655], StringTable7.strings[656]}};
    private ServerWorld serverWorld;

    static {
        // secondNames holds nine entries and firstNames holds one, the same counts as the two
        // variantNames rows.
        secondNames = new String[] {StringTable7.strings[657], StringTable7.strings[658], StringTable7.strings[659], StringTable7.strings[660], StringTable7.strings[661], StringTable7.strings[662], StringTable7.strings[663], StringTable7.strings[664], StringTable7.strings[665]};
        firstNames = new String[] {StringTable7.strings[666]};
    }
}
