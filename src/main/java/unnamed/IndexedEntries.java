/*
 * Holds an index and an array of IndexedValues, can return the entries whose own index matches a
 * given one, and renders the index and array as text using table strings.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedEntries {

    public int index;
    public IndexedValues entries[];
    private PassThroughFilter2 parent;
    private ChatCommandSuggester pool;

    public IndexedEntries(final int index, final IndexedValues entries[]) {
        super();
        this.index = index;
        this.entries = entries;
    }

    /**
     * Scans all entries in array order and keeps each one whose index equals the argument. The
     * result is empty, not null, when none match.
     */
    public final IndexedValues[] filterByIndex(int index) {
        ArrayList list = new ArrayList();
        for (int x = 0; x < entries.length; x++) {
            IndexedValues textureId = entries[x];
            if (textureId.index == index) {
                list.add(textureId);
            }
        }
        return (IndexedValues[]) list.toArray(new IndexedValues[list.size()]);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringTable4.strings[871]).append(index).append(LiteralStrings.strings[828])
                .append(ArrayFormatter.format((Object[]) entries));
        return sb.toString();
    }
}
