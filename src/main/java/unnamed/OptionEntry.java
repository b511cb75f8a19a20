package unnamed;

public final class OptionEntry extends IndexedItem {
	private MobSpawnerBase source;

	public String displayName;

	public CompoundTag tag;

	public CompoundTag toTag(){
		CompoundTag cmp = new CompoundTag();

		// These keys match the ones the first constructor reads, so toTag output can be read back.
		cmp.put(StringTable.ColorTable[798], this.tag);
		cmp.put(StringConstants3.stringTable[403], this.displayName);
		cmp.put(MessageStrings.texts[259], this.index);

		return cmp;
	}

	public OptionEntry(MobSpawnerBase source, CompoundTag cmpDisplay){
		super(cmpDisplay.getInt(MessageStrings.texts[259]));

		CompoundTag cmp = cmpDisplay.getCompound(StringTable.ColorTable[798]);
		String displayName = cmpDisplay.getString(StringConstants3.stringTable[403]);

		// The else binds to the inner null check. Only the matching name is replaced; a tag value
		// outside 0-2 keeps it.
		if(displayName.equals(ErrorMessages.stringPool[290]))
		if(cmp != null)
		switch(cmp.getInt(StringConstants3.stringTable[403])){
			case 0:
				displayName = ErrorMessages.stringPool[291];
				break;
			case 1:
				displayName = ErrorMessages.stringPool[292];
				break;
			case 2:
				displayName = ErrorMessages.stringPool[293];
				break;
		}else displayName = ErrorMessages.stringPool[291];

		this.tag = cmp;
		this.displayName = displayName;
	}

	public OptionEntry(MobSpawnerBase source, CompoundTag display, String displayName){
		// Entries built this way always have index 1.
		super(1);

		if(displayName.equals(ErrorMessages.stringPool[290]))
		if(display != null)
		switch(display.getInt(StringConstants3.stringTable[403])){
			case 0:
				displayName = ErrorMessages.stringPool[291];
				break;
			case 1:
				displayName = ErrorMessages.stringPool[292];
				break;
			case 2:
				displayName = ErrorMessages.stringPool[293];
				break;
		}else displayName = ErrorMessages.stringPool[291];

		this.tag = display;
		this.displayName = displayName;
	}
}
