/*
 * Holds a sound's mutable settings in public fields and exposes them through final getters of
 * Sound. Only the location is fixed, set once by the constructor. getX, getY and getZ read no
 * fields of their own: they reuse the scale, gain and age getters.
 */
package unnamed;

public abstract class AbstractSoundSource implements Sound
{
	public int count;
	public boolean active;
	private ResourceLocation location;
	public SourceFormat format;
	public float volume;
	public float pitch;
	public float gain;
	public float age;
	public float scale;

	@Override
	public final float getVolume()
	{
		// Returns the age field, while getAge returns volume, so each of these two getters reads
		// the other's field.
		return this.age;
	}

	public AbstractSoundSource(ResourceLocation location)
	{
		// Scale and volume start at 1; pitch, gain and age keep the float default of 0 until
		// something assigns them.
		this.scale = 1.0f;
		this.volume = 1.0f;
		this.active = false;
		this.count = 0;
		this.format = SourceFormat.DEFAULT;
		this.location = location;
	}

	@Override
	public final float getScale()
	{
		return this.scale;
	}

	@Override
	public final float getGain()
	{
		return this.gain;
	}

	@Override
	public final SourceFormat getFormat()
	{
		return this.format;
	}

	@Override
	public final int getCount()
	{
		return this.count;
	}

	@Override
	public final float getPitch()
	{
		return this.pitch;
	}

	@Override
	public final ResourceLocation getLocation()
	{
		return this.location;
	}

	@Override
	public final float getAge()
	{
		return this.volume;
	}

	@Override
	public final boolean isActive()
	{
		return this.active;
	}

	/**
	 * The position: getVolume and getPitch give the loudness and pitch, so the other three
	 * floats are x, y and z.
	 */
	@Override
	public float getX()
	{
		return this.getScale();
	}

	@Override
	public float getY()
	{
		return this.getGain();
	}

	@Override
	public float getZ()
	{
		// Goes through getAge, so z is the volume field, which starts at 1.
		return this.getAge();
	}
}
