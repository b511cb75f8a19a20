/*
 * Extends the base cache's render with an extra headPart render whenever headPart is not
 * animating, and sizes headPart and hairPart from the size given at construction.
 */
package unnamed;

public final class BufferedTileCache extends TileCache
{
	private CacheOwner owner;
	
	public SkewedRandom headPart;
	
	public SkewedRandom hairPart;
	
	@Override
	public final void render()
	{
		super.render();
		
		if (!headPart.isAnimating())
		{
			headPart.render();
		}
	}
	
	public BufferedTileCache(CacheOwner owner, long size, byte flag)
	{
		this(owner, size);
	}
	
	private BufferedTileCache(CacheOwner owner, long size)
	{
		super((long)(float)size);
		// headPart gets 20% of size, capped at 1500; size 5000 gives 1000, size 10000 gives 1500.
		this.headPart = new SkewedRandom(Math.min((long)Math.min((float)size * 0.2F, 3000.0F), 1500L));
		// hairPart gets 40% of size, capped at 5000; size 5000 gives 2000.
		this.hairPart = new SkewedRandom(Math.min((long)((float)size * 0.4F), 5000L));
	}
	
}
