/*
 * Carries a nested tag, a display name and an index. toTag and the first constructor round-trip
 * these through a CompoundTag using the same three keys.
 */
package unnamed;

public final class OptionEntry extends IndexedItem {
	private MobSpawnerBase source;

	public String displayName;

	public CompoundTag tag;

	public CompoundTag toTag(){
		CompoundTag cmp = new CompoundTag();

		cmp.put(LiteralStrings.strings[798], this.tag);
		cmp.put(StringConstants3.stringTable[403], this.displayName);
		cmp.put(StringTable7.strings[259], this.index);

		return cmp;
	}

	public OptionEntry(MobSpawnerBase source, CompoundTag cmpDisplay){
		super(cmpDisplay.getInt(StringTable7.strings[259]));

		CompoundTag cmp = cmpDisplay.getCompound(LiteralStrings.strings[798]);
		String displayName = cmpDisplay.getString(StringConstants3.stringTable[403]);

		// The else pairs with the inner null check. When the name equals pool entry 290, a missing
		// tag gives entry 291, and tag values 0, 1 and 2 pick entries 291, 292 and 293. Any other
		// value keeps the name.
		if(displayName.equals(ConstantStrings.stringPool[290]))
		if(cmp != null)
		switch(cmp.getInt(StringConstants3.stringTable[403])){
			case 0:
				displayName = ConstantStrings.stringPool[291];
				break;
			case 1:
				displayName = ConstantStrings.stringPool[292];
				break;
			case 2:
				displayName = ConstantStrings.stringPool[293];
				break;
		}else displayName = ConstantStrings.stringPool[291];

		this.tag = cmp;
		this.displayName = displayName;
	}

	public OptionEntry(MobSpawnerBase source, CompoundTag display, String displayName){
		// The index is fixed at 1, and the name is chosen by the same rule as in the tag-reading
		// constructor.
		super(1);

		if(displayName.equals(ConstantStrings.stringPool[290]))
		if(display != null)
		switch(display.getInt(StringConstants3.stringTable[403])){
			case 0:
				displayName = ConstantStrings.stringPool[291];
				break;
			case 1:
				displayName = ConstantStrings.stringPool[292];
				break;
			case 2:
				displayName = ConstantStrings.stringPool[293];
				break;
		}else displayName = ConstantStrings.stringPool[291];

		this.tag = display;
		this.displayName = displayName;
	}
}
