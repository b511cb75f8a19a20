/*
 * Writes an ItemRegistry2 into a compound tag as a slot list, a counter list built from the scores
 * maps, a property list and an optional compound of display-slot keys, and rebuilds it from them.
 * writeToNbt and collectEntries produce the data. readFromNbt replays it through readList,
 * writeList, readSlots and readChildren in that order, because counters and display slots find
 * their slots by key through getSlot. Both directions need iconData, which setChildren sets before
 * it replays any tag held in pendingTag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Saves the slots, counters, properties and the three display slots of an ItemRegistry2 into a tag and
 * reads them back. A tag read before any ItemRegistry2 is set is held back until setChildren supplies
 * one.
 */
public class NbtStateSerializer extends NamedAction {
    private static Logger logger = LogManager.getLogger();
    private ScoreboardCommand entries;
    private FolderPack tagName;
    private CompoundTag pendingTag;
    private ItemRegistry2 iconData;

	/**
	 * Rebuilds counters. Each entry's slot is looked up by key through getSlot, so readList must
	 * have run first. putSlot then creates the counter under the entry's label, and setValue
	 * restores its saved int.
	 */
	private void writeList(ListTag tags) {
		for (int i1 = 0; i1 < tags.size(); i1++) {
			CompoundTag entry = tags.getCompound(i1);
			ValueNotifier slot = this.iconData.getSlot(entry.getString(StringConstants3.stringTable[356]));
			ObservableCounter counter;
			(counter = this.iconData.putSlot(entry.getString(LiteralStrings.strings[796]), slot))
				.setValue(entry.getInt(StringConstants3.stringTable[41]));
		}
	}

	public NbtStateSerializer(String string) {
		super(string);
	}

	/**
	 * Rebuilds slots. Each entry's category is fetched from Category.registry by its saved value,
	 * and addSlot creates the slot under the saved key. getValue is then given the saved label
	 * string.
	 */
	private void readList(ListTag tags) {
		for (int index = 0; index < tags.size(); index++) {
			CompoundTag entry = tags.getCompound(index);
			Category category = (Category) Category.registry
				.get(entry.getString(StringConstants3.stringTable[355]));
			ValueNotifier slot;
			(slot = this.iconData.addSlot(entry.getString(LiteralStrings.strings[796]),
					category)).getValue(entry.getString(StringConstants3.stringTable[348]));
		}
	}

	// Only adds the slot compound when at least one of the three slots is set.
	private void writeChildren(CompoundTag tag) {
		CompoundTag slotsTag = new CompoundTag();
		// Set as soon as any of the three slots is non-null. For slots [null, s, null], only the
		// key for index 1 is written, and the compound is then added to the tag.
		int flag = 0;
		for (int i = 0; i < 3; i++) {
			ItemRegistry2 iconData = this.iconData;
			ValueNotifier slot;
			if ((slot = iconData.slots[i]) != null) {
				// The key is a fixed prefix followed by the index, so the third slot gets the
				// prefix plus 2. readSlots rebuilds the same keys.
				String string = StringConstants3.stringTable[354] + i;
				slotsTag.put(string, slot.key);
				flag = 1;
			}
		}
		if (flag != 0) {
			tag.put(StringConstants3.stringTable[346], slotsTag);
		}
	}

	/**
	 * Applies any tag that readFrom held back while no ItemRegistry2 was set.
	 */
	public final void setChildren(ItemRegistry2 iconData) {
		this.iconData = iconData;
		// A tag stored while iconData was null is replayed here. Until this call, readFrom only
		// stores the tag.
		if (this.pendingTag != null) {
			this.readFrom(this.pendingTag);
		}
	}

	// readFromNbt, under the name that setChildren calls
	public final void readFrom(CompoundTag tag) {
		this.readFromNbt(tag);
	}

	private void readSlots(CompoundTag tag) {
		for (int i1 = 0; i1 < 3; i1++) {
			// An index whose key is missing or has another type is skipped and keeps its current
			// slot. A stored key is resolved through getSlot, so readList must already have
			// created that slot.
			if (tag.hasKeyOfType(StringConstants3.stringTable[354] + i1, 8)) {
				String string = tag.getString(StringConstants3.stringTable[354] + i1);
				ValueNotifier slot = this.iconData.getSlot(string);
				this.iconData.setSlot(i1, slot);
			}
		}
	}

	@Override
	public final void writeToNbt(CompoundTag tag) {
		// Without ItemRegistry2 nothing is written and the tag is left unchanged; only a warning is
		// logged.
		if (this.iconData == null) {
			logger.warn(StringConstants3.stringTable[357]);
		} else {
			String string = StringConstants3.stringTable[344];
			ListTag slotList = new ListTag();
			Collection<ValueNotifier> collection;
			// Each slot is saved as its key, its holder's value and its label, which are the three
			// fields readList reads back.
			for (ValueNotifier slot : collection = this.iconData.getSlotValues()) {
				CompoundTag slotTag;
				CompoundTag slotTagRef = slotTag = new CompoundTag();
				String string1 = LiteralStrings.strings[796];
				slotTagRef.put(string1, slot.key);
				String string2 = StringConstants3.stringTable[355];
				slotTag.put(string2, slot.holder.getValue());
				String string3 = StringConstants3.stringTable[348];
				slotTag.put(string3, slot.label);
				slotList.add(slotTag);
			}
			tag.put(string, slotList);
			String string1 = StringConstants3.stringTable[345];
			ListTag counterList = new ListTag();
			ItemRegistry2 iconData;
			Collection collection1 = (iconData = this.iconData).scores
				.values();
			ArrayList list = new ArrayList();
			// scores holds inner maps. All their counters are gathered into one list so each is
			// saved once, with its label, the key of its holder slot and its value.
			for (Map map : (Collection<Map>) collection1) {
				list.addAll(map.values());
			}
			for (ObservableCounter counter : (ArrayList<ObservableCounter>) list) {
				CompoundTag counterTag;
				CompoundTag counterTagRef = counterTag = new CompoundTag();
				String string2 = LiteralStrings.strings[796];
				counterTagRef.put(string2, counter.label);
				String string3 = StringConstants3.stringTable[356];
				ValueNotifier holder;
				counterTag.put(string3, (holder = counter.holder).key);
				String string4 = StringConstants3.stringTable[41];
				counterTag.put(string4, counter.value);
				counterList.add(counterTag);
			}
			tag.put(string1, counterList);
			tag.put(StringConstants3.stringTable[347],
				this.collectEntries());
			// Display slots are written last, and only when at least one of them is set.
			this.writeChildren(tag);
		}
	}

	private void writeEntries(NotifyingProperty property, ListTag tags) {
		for (int j = 0; j < tags.size(); j++) {
			ItemRegistry2 iconData = this.iconData;
			String string = tags.getString(j);
			// Each string from the saved mask list is put into iconData with this property's text,
			// matching the mask set that collectEntries writes.
			iconData.put(string, property.text);
		}
	}

	private ListTag collectEntries() {
		ListTag result = new ListTag();
		Collection<NotifyingProperty> collection;
		for (NotifyingProperty property : collection = this.iconData.getProperties()) {
			CompoundTag entry;
			CompoundTag entryRef = entry = new CompoundTag();
			String string = LiteralStrings.strings[796];
			entryRef.put(string, property.text);
			String string1 = StringConstants3.stringTable[348];
			entry.put(string1, property.name);
			String string2 = StringConstants3.stringTable[349];
			entry.put(string2, property.prefix);
			String string3 = StringConstants3.stringTable[350];
			entry.put(string3, property.suffix);
			String string4 = StringConstants3.stringTable[351];
			entry.put(string4, property.visible);
			String string5 = StringConstants3.stringTable[352];
			entry.put(string5, property.enabled);
			ListTag maskList = new ListTag();
			// The mask set is written as a list of string tags, which readChildren passes to
			// writeEntries.
			for (String string6 : (Set<String>) property.mask) {
				maskList.add(new StringTag3(string6));
			}
			entry.put(StringConstants3.stringTable[353], maskList);
			result.add(entry);
		}
		return result;
	}

	@Override
	public final void readFromNbt(CompoundTag tag) {
		if (this.iconData == null) {
			// kept until setChildren supplies the data to read into
			this.pendingTag = tag;
		} else {
			// Slots are read before counters and display slots, because both of those resolve slot
			// keys through getSlot.
			this.readList(tag.getList(StringConstants3.stringTable[344],
				10));
			this.writeList(tag.getList(StringConstants3.stringTable[345],
				10));
			// The display-slot compound and the property list are optional. Each is read only when
			// present with the expected type.
			if (tag.hasKeyOfType(StringConstants3.stringTable[346], 10)) {
				this.readSlots(tag.getCompound(StringConstants3.stringTable[346]));
			}
			if (tag.hasKeyOfType(StringConstants3.stringTable[347],
				9)) {
				this.readChildren(tag.getList(StringConstants3.stringTable[347],
					10));
			}
		}
	}

	private void readChildren(ListTag tags) {
		for (int i1 = 0; i1 < tags.size(); i1++) {
			CompoundTag entry = tags.getCompound(i1);
			NotifyingProperty property;
			(property = this.iconData.getProperty(entry.getString(LiteralStrings.strings[796])))
					.setName(entry.getString(StringConstants3.stringTable[348]));
			property.setPrefix(entry.getString(StringConstants3.stringTable[349]));
			property.setSuffix(entry.getString(StringConstants3.stringTable[350]));
			// Visible and enabled are applied only when stored, so an entry without them leaves
			// the property's current flags. Name, prefix and suffix are set every time.
			if (entry.hasKeyOfType(StringConstants3.stringTable[351], 99)) {
				 property.setVisible(entry.getBoolean(StringConstants3.stringTable[351]));
			}
			if (entry.hasKeyOfType(StringConstants3.stringTable[352], 99)) {
				 property.setEnabled(entry.getBoolean(StringConstants3.stringTable[352]));
			}
			this.writeEntries(property,
				entry.getList(StringConstants3.stringTable[353], 8));
		}
	}

	public NbtStateSerializer() {
		// Uses a fixed name from the string table as the action name.
		this(StringConstants3.stringTable[343]);
	}
}
