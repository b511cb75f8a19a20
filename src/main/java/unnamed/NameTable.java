/*
 * A wooden block with four metadata variants, each mapped to an icon built from the unlocalized
 * name. initEntries must run before getEntry, because getEntry only indexes the cachedEntries
 * array that initEntries fills. Entry 0 has a null level name and so uses the plain name; the
 * others append a separator and their level name. Dropped items keep the block's metadata
 * unchanged.
 */
package unnamed;

import java.util.List;

public final class NameTable extends Block
{
    private static String[] levelNames = new String[] { null, LiteralStrings.strings[803], LiteralStrings.strings[804], LiteralStrings.strings[806] };
    public static String[] optionNames = new String[] { LiteralStrings.strings[802], LiteralStrings.strings[803], LiteralStrings.strings[804], LiteralStrings.strings[805] };
	private SimplexNoise typeCache;
	private RelativeTimeFormat valueFactory;
	private FileOpenCommand defaultValue;
	private ShaderParams[] cachedEntries;

	@Override
	public final ShaderParams getEntry(int damage, int level) {
		// A level outside 0 to 3, such as -1 or 7, falls back to the base icon at index 0.
		if ((level < 0) || (level >= levelNames.length)) {
			level = 0;
		}

		return this.cachedEntries[level];
	}

	@Override
	public final int damageDropped(int meta) {
		return meta;
	}

	@Override
	public final void populateEntries(Item item, List list) {
		// Lists four stacks with metadata 0 to 3, one per slot in levelNames.
		for (int meta = 0; meta < 4; ++meta) {
			list.add(new ItemStack(item, 1, meta));
		}
	}

	@Override
	public final void initEntries(IconRegister iconRegister){
        cachedEntries = new ShaderParams[levelNames.length];

        for (int i = 0; i < cachedEntries.length; ++i)
        {
            String name = getUnlocalizedName();

            if (levelNames[i] != null) {
                name = name + LiteralStrings.strings[85] + levelNames[i];
            }

            this.cachedEntries[i] = iconRegister.registerIcon(name);
        }
    }

	public NameTable() {
		super(Material3.WOOD);

		setCreativeTab(GameObjectType.defaultRegistry);
	}
}
