package unnamed;

public class NamedEnumRegistry
{
    private HandAnimator owner;

    public int index;

    /** The index, under the name that the world list reads it by. */
    public int id;

    /** Maximum of 16 named registry */
    public static NamedEnumRegistry[] registry = new NamedEnumRegistry[16];

    public static NamedEnumRegistry defaultEntry;

    public static NamedEnumRegistry primary;
    public static NamedEnumRegistry secondary;
    public static NamedEnumRegistry tertiary;
    public static NamedEnumRegistry special;

    /**
     * The types the generators test for: the two that the create screen offers beside the default
     * and the flat one (secondary); the amplified one is the type the screen explains (isHidden).
     */
    public static NamedEnumRegistry LARGE;
    public static NamedEnumRegistry AMPLIFIED;

    /** The actual name */
    public String name;

    public boolean isPrimary;

    public boolean isHidden;

    /** Sorting order */
    public int sortOrder;

    public boolean isVisible;

    private Category category;

    /**
     * Fills slots 0 to 3 and 8 when the class loads, leaving 4 to 7 empty. The default entry is
     * the only one built with isVisible false.
     */
    static
    {
        (primary = new NamedEnumRegistry(0,
                LiteralStrings.strings[802], 1)).isPrimary = true;

        secondary = new NamedEnumRegistry(1,
                StringTable8.strings[127]);

        tertiary = new NamedEnumRegistry(2,
                StringTable8.strings[128]);

        (special = new NamedEnumRegistry(3,
                StringTable8.strings[129])).isHidden = true;

        (defaultEntry = new NamedEnumRegistry(8,
                StringTable8.strings[130], 0)).isVisible = false;

        LARGE = tertiary;
        AMPLIFIED = special;
    }

    public NamedEnumRegistry(int index, String name)
    {
        this(index, name, 0);
    }

    public NamedEnumRegistry(int index, String name, int sortOrder)
    {
        this.name = name;
        this.sortOrder = sortOrder;
        this.isVisible = true;
        this.index = index;
        this.id = index;
        // The index must be 0 to 15 or the array store throws. A second entry with the same index
        // replaces the first in the lookup table.
        registry[index] = this;
    }

    /**
     * Scans in index order and ignores case, so the lowest matching index wins. Returns null when
     * nothing matches.
     */
    public static NamedEnumRegistry byName(String name)
    {
        for (int i = 0; i < registry.length; i++)
        {
            if (registry[i] != null && registry[i].name.equalsIgnoreCase(name))
            {
                return registry[i];
            }
        }

        return null;
    }

    public final String getUnlocalizedName()
    {
        // The key is always the fixed prefix followed by the raw name.
        return StringTable8.strings[125] + this.name;
    }

}
