/*
 * Holds public hashtables and a text source with no behaviour of its own.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class NbtTextHolder {

    public Hashtable entryTable;
    private Vector entryList;
    public Hashtable keyTable;
    public Hashtable valueTable;
    public TextSource source;
}
