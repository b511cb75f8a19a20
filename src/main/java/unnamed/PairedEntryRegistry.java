/*
 * Registry entry with two variants, metadata 0 and 1. bootstrap reads one ShaderParams per variant
 * from the icon reader, and getType, getMapColor and addEntries pick or list by that value.
 */
package unnamed;

import java.util.List;

public final class PairedEntryRegistry extends BaseRegistry {
	@Override
	public final void bootstrap(IconRegister reader) {
		secondaryType = reader.read(StringTable11.strings[587]);
		primaryType = reader.read(StringTable9.strings[986]);
	}

	public static String[] aliases = new String[]{StringTable7.strings[802], LangStrings.strings[731]};
	
	@Override
	public final ShaderParams getType(int blockType, int blockSubType) {
		// Any subtype other than 1 falls back to the secondary type.
		return blockSubType == 1 ? primaryType : secondaryType;
	}
	@Override
	public final int getDamageDropped(int meta) {
		// Returning meta unchanged keeps the variant on the dropped stack.
		return meta;
	}
	@Override
	public final void addEntries(Item item, List list) {
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}
	@Override
	public final MapColor getMapColor(int meta) {
		return meta == 1 ? MapColor.MAP_COLOR_10 : MapColor.MAP_COLOR_2;
	}

	/**
	 * Static, so each bootstrap call replaces the types for every instance.
	 */
	private static ShaderParams secondaryType;
	private ClassLookupTable entryFactory;
	private static ShaderParams primaryType;
	private EntryLoader entryLookup;


}
