package unnamed;

/**
 * Grid layer that, with a 1 in 57 chance per cell, replaces one specific biome id
 * with that id plus 128 (the code does not say which; the plains, the first biome with a
 * variant); every other cell is taken unchanged from the parent layer.
 */
public final class RegionLayer extends BaseGenerator
{

	private StubThread     tileSource;
	private CpsOverlay      seedSource;
	private CapeLayer     biomeSource;
	private RendererBase textRenderer;


	@Override
	public final int[] getRegion( final int areaX, final int areaZ, final int areaWidth, final int areaHeight )
	{
		// Asks the parent for a region one cell wider on each side, but only the centre cells are
		// read.
		final int[] biomeIDs           = this.parent.getRegion( areaX - 1, areaZ - 1, areaWidth + 2, areaHeight + 2 );
		final int[] biomeIntCache = IntArrayPool.acquire( areaWidth * areaHeight );

		for ( int z = 0; z < areaHeight; ++z )
		{
			for ( int x = 0; x < areaWidth; ++x )
			{
				// Seeds from the world position before rolling, so a cell's roll does not depend
				// on the requested area.
				this.setPositionSeed( x + areaX, z + areaZ );
				// Offset by the padding. With areaWidth 4 the parent row is 6 wide, and cell (0,0)
				// reads index 1 + 1 * 6 = 7.
				final int biomeId = biomeIDs[ x + 1 + ( z + 1 ) * ( areaWidth + 2 ) ];

				if ( nextInt( 57 ) == 0 )
				{
					if ( biomeId == Biome.plainsBiome.id )
						biomeIntCache[ x + z * areaWidth ] = Biome.plainsBiome.id + 128;
					else
						biomeIntCache[ x + z * areaWidth ] = biomeId;
				}
				else
					biomeIntCache[ x + z * areaWidth ] = biomeId;
			}
		}

		return biomeIntCache;
	}


	public RegionLayer( final long worldSeed, final BaseGenerator parentLayer )
	{
		super( worldSeed );
		this.parent = parentLayer;
	}

	// The layer's own body stands under getRegion; the other names reach it through generate.
	@Override
	public final int[] generate(int x, int z, int width, int depth) {
		return this.getRegion(x, z, width, depth);
	}
}
