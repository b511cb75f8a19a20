package unnamed;

/**
 * A sound that the sound manager can play: what to play, how loud, where, and whether and how
 * often it repeats.
 */
public interface Sound
{
    ResourceLocation getLocation();

    float getVolume();

    float getPitch();

    float getScale();

    float getGain();

    float getAge();

    /** Whether the sound repeats. */
    boolean isActive();

    /** Ticks between repeats. */
    int getCount();

    SourceFormat getFormat();

    float getX();

    float getY();

    float getZ();

    default boolean isLooping() {
        return this.isActive();
    }

    default int getRepeatDelay() {
        return this.getCount();
    }

    default SourceFormat getSourceFormat() {
        return this.getFormat();
    }
}
