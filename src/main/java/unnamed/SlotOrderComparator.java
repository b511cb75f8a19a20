/*
 * A comparator that orders item entries by their position in one of three lookup tables, chosen by
 * the selected tab. Items with no entry go after items that have one. Ties break by item id. The
 * shared sortOrder object supplies the tab, the container list and a direction factor.
 */
package unnamed;

import java.util.Comparator;

public final class SlotOrderComparator implements Comparator {
    private InventoryContainer2 sortOrder;

    @Override
    public final int compare(Object o1, Object o2) {
	RegistryEntryBuilder first = (RegistryEntryBuilder)o1;
	RegistryEntryBuilder second = (RegistryEntryBuilder)o2;
	RegistryEntryBuilder current = first;
	SlotOrderComparator comparator = this;
	current = first;
	int firstId = Item.getIdFromItem(first.item);
	current = second;
	int secondId = Item.getIdFromItem(second.item);
	RegistryEntry3 firstEntry = null;
	RegistryEntry3 secondEntry = null;
	// Tabs 0, 1 and 2 pick a table. Any other tab leaves both entries null, so the order falls
	// back to item id.
	if(comparator.sortOrder.selectedTab == 2) {
	    firstEntry = ReferenceIndex.entriesById[firstId];
	    secondEntry = ReferenceIndex.entriesById[secondId];
	} else if(comparator.sortOrder.selectedTab == 0) {
	    firstEntry = ReferenceIndex.entryTable[firstId];
	    secondEntry = ReferenceIndex.entryTable[secondId];
	} else if(comparator.sortOrder.selectedTab == 1) {
	    firstEntry = ReferenceIndex.entryTableAlt[firstId];
	    secondEntry = ReferenceIndex.entryTableAlt[secondId];
	}

	if(firstEntry != null || secondEntry != null) {
	    // The item with no entry sorts after the one with an entry.
	    if(firstEntry == null) {
		return 1;
	    }

	    if(secondEntry == null) {
		return -1;
	    }

	    int firstIndex = MenuScreen5.lookupFor(comparator.sortOrder.container).indexOf(firstEntry);
	    int secondIndex = MenuScreen5.lookupFor(comparator.sortOrder.container).indexOf(secondEntry);
	    if(firstIndex != secondIndex) {
		// The position difference is multiplied by clickState, so a negative value reverses the
		// order.
		return (firstIndex - secondIndex) * comparator.sortOrder.clickState;
	    }
	}

	// Equal positions, or no entry on either side, sort by ascending item id.
	return firstId - secondId;
    }

    public SlotOrderComparator(InventoryContainer2 sortOrder, MenuScreen5 caseInsensitiveOrder) {
	this.sortOrder = sortOrder;
    }
}
