package unnamed;

public final class EntryValueIterator extends AbstractLinkedIterator
{
	private EntryMap map;

	private ToggleableComponent keySet;


	private NodeIterator2 entryIterator;

	private ValuesView source;


	private ValueSource valueSource;

	/**
	 * Creates a new entry value iterator
	 * 
	 * @param map The source map
	 */
	public EntryValueIterator(ValuesView map)
	{
		this.source = map;
		AbstractLinkedMap linkedMap = this.source.map;
		// Walks the backing map's entries in their node order.
		this.entryIterator = linkedMap.getEntries().nodeIterator();
	}

	@Override
	public final boolean hasNext()
	{
		return this.entryIterator.hasNext();
	}

	@Override
	public final Object next()
	{
		// Each node is cast to SettingEntry and only its value is returned.
		return ((SettingEntry) this.entryIterator.next()).getValue();
	}
}
