package unnamed;

/**
 * Pairs a block type with an int value; the type can be given directly or looked up by index.
 */
public final class Tile extends IndexedItem
{

	public  int                            index2;


	public BlockType2 type;

	// The type and the value under the names that EnchantedItem reads.
	public BlockType2 enchantment;

	public int level;


	public Tile( final int mappedId, final int asd )
	{
		// The id must map to a non-null entry, because the other constructor reads egc.id.
		this(BlockType2.byId[mappedId], asd);
	}

	public Tile( final BlockType2 egc, final int asd )
	{
		super( egc.id );
		this.type = egc;
		this.index2 = asd;
		this.enchantment = egc;
		this.level = asd;
	}
}
