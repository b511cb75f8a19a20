package unnamed;

/**
 * A sound that its subclass moves and makes louder or quieter as it ticks: the base of the
 * toggleable component, with the fields that the minecart's sound sets. Whether it is done is
 * left to the subclass.
 */
public abstract class BaseComponent implements Sound
{
	private ResourceLocation location;
	/** The loudness; it and the pitch start at 1, as the plain sound factory gives them. */
	public float offsetAmount = 1.0F;
	public float pitch = 1.0F;
	public float posX;
	public float posY;
	public float posZ;
	/** Whether the sound repeats. */
	public boolean active;
	/** Ticks between repeats. */
	public int timer;
	public SourceFormat format = SourceFormat.DEFAULT;

	public BaseComponent(ResourceLocation location)
	{
		this.location = location;
	}

	@Override
	public final ResourceLocation getLocation()
	{
		return this.location;
	}

	@Override
	public final float getVolume()
	{
		return this.offsetAmount;
	}

	@Override
	public final float getPitch()
	{
		return this.pitch;
	}

	@Override
	public final float getScale()
	{
		return this.posX;
	}

	@Override
	public final float getGain()
	{
		return this.posY;
	}

	@Override
	public final float getAge()
	{
		return this.posZ;
	}

	/** Whether the sound repeats: the ticking sounds answer isActive with whether they are done. */
	@Override
	public boolean isLooping()
	{
		return this.active;
	}

	@Override
	public final int getCount()
	{
		return this.timer;
	}

	@Override
	public final SourceFormat getFormat()
	{
		return this.format;
	}

	@Override
	public final float getX()
	{
		return this.posX;
	}

	@Override
	public final float getY()
	{
		return this.posY;
	}

	@Override
	public final float getZ()
	{
		return this.posZ;
	}
}
