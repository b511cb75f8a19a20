/*
 * Holds an array of map tiles, starting empty, and a loaded flag.
 */
package unnamed;

public final class EntryBundle
{

    public EntryBundle()
    {
        items = new MapTile[0];
        loaded = false;
    }

    public MapTile items[];
    public boolean loaded;
    private ContextHolder parent;
}
