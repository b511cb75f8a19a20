package unnamed;

import java.util.Comparator;

/**
 * Orders sort entries by rank from the table picked by config.selectedTab, falling back to each key's
 * position in Item's index.
 */
public final class EntryOrderComparator implements Comparator {

    private HotbarWidget config;

    public EntryOrderComparator(HotbarWidget config, MenuScreen5 screen) {
        this.config = config;
    }

    @Override
    public final int compare(Object first, Object second) {
        RegistryEntryBuilder firstEntry = (RegistryEntryBuilder)first;
        RegistryEntryBuilder secondEntry = (RegistryEntryBuilder)second;
        int firstIndex = Item.indexOf(firstEntry.key);
        int secondIndex = Item.indexOf(secondEntry.key);
        RegistryEntry3 firstRegistryEntry = null;
        RegistryEntry3 secondRegistryEntry = null;
        // A selectedTab other than 0, 1 or 2 leaves both entries null, so only index order applies.
        if(this.config.selectedTab == 0) {
            firstRegistryEntry = ReferenceIndex.entryTableSpecial[firstIndex];
            secondRegistryEntry = ReferenceIndex.entryTableSpecial[secondIndex];
        } else if(this.config.selectedTab == 1) {
            firstRegistryEntry = ReferenceIndex.entryTable[firstIndex];
            secondRegistryEntry = ReferenceIndex.entryTable[secondIndex];
        } else if(this.config.selectedTab == 2) {
            firstRegistryEntry = ReferenceIndex.entryTableAlt[firstIndex];
            secondRegistryEntry = ReferenceIndex.entryTableAlt[secondIndex];
        }

        if(firstRegistryEntry != null || secondRegistryEntry != null) {
            // entries without a registry entry sort after those with one
            if(firstRegistryEntry == null) {
                return 1;
            }

            if(secondRegistryEntry == null) {
                return -1;
            }

            int firstRank = MenuScreen5.tableFor(this.config.rankTable).rank(firstRegistryEntry);
            int secondRank = MenuScreen5.tableFor(this.config.rankTable).rank(secondRegistryEntry);
            if(firstRank != secondRank) {
                // clickState scales the rank difference; ranks 3 and 5 give -2, or 2 when
                // clickState is -1.
                return (firstRank - secondRank) * this.config.clickState;
            }
        }

        // Equal ranks, or no registry entry on either side, keep index order.
        return firstIndex - secondIndex;
    }
}
