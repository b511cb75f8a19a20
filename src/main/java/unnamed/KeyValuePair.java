/*
 * A pair that compares its key by identity and its value by content.
 */
package unnamed;

public final class KeyValuePair
{

	private SwampBiome swampBiome;
	private Biome biome;
	private ListView listView;
	private ScrollableList scrollableList;
	private ListWidget listWidget;
	private ChunkRecord chunkRecord;
	
	public TagCollection value;
	public TypeHolder key;
	private TableModelBridge tableModelBridge;
	
	@Override
	public final String toString()
	{
		// Produces the key and value between two pooled text pieces, closed by a quote and a
		// brace.
		return new StringBuilder().append(ConstantStrings.stringPool[66]).append(key).append(ConstantStrings.stringPool[67]).append(value).append('\'').append('}').toString();
	}
	
	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (this.getClass() != o.getClass()))
			return false;
		
		final KeyValuePair other = (KeyValuePair) o;
		// Keys must be the very same object, while values are compared with equals, and two null
		// values also count as equal.
		return this.key == other.key ? this.value == null ? other.value == null : this.value.equals(other.value) : false;
	}
	
	public KeyValuePair(final TypeHolder key, final TagCollection value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public final int hashCode()
	{
		int result;
		// Matches equals: identical keys give identical hashes. A null key throws here, while a
		// null value adds 0.
		return result = (this.key.hashCode() * 31) + (this.value != null ? this.value.hashCode() : 0);
	}
}
