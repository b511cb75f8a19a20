/*
 * Presents the keys of an AbstractLinkedMap as a live set view: contains, size and clear act on
 * the map itself, and iteration uses a KeyIterator built on this set.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ObjectSetBase
{
	public AbstractLinkedMap map;
	
	@Override
	public final boolean contains(Object key)
    {
        return this.map.containsKey(key);
    }
	
	@Override
	public final int size()
    {
        return this.map.size();
    }
	
	@Override
	public final void clear()
    {
        this.map.clear();
    }
	
	@Override
	public final Iterator iterator()
    {
        return this.getNodeIterator();
    }
	
	@Override
	public final NodeIterator2 getNodeIterator()
    {
        return new KeyIterator(this);
    }
	
	public MapKeySet(AbstractLinkedMap map)
	{
		this.map = map;
	}
}
