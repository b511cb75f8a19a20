package unnamed;

/**
 * Pairs a block type with an int value; the type can be given directly or looked up by index.
 */
public final class Tile extends IndexedItem
{

	public  int                            index2;

	private PropertyOptions kind;

	public BlockType2 type;


	public Tile( final int mappedId, final int asd )
	{
		// The id must map to a non-null entry, because the other constructor reads egc.item.
		this(BlockType2.byId[mappedId], asd);
	}

	public Tile( final BlockType2 egc, final int asd )
	{
		super( egc.item );
		this.type = egc;
		this.index2 = asd;
	}
}
