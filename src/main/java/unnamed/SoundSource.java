package unnamed;

/**
 * A block's sound set: a label with volume (the second constructor number) and pitch (the third).
 */
public class SoundSource extends LabelPoint {
    public final float volume;
    public final float pitch;

    public SoundSource(final String label, final float volume, final float pitch) {
        super(label, volume, pitch);
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getPlaceSound() {
        return this.getSoundName();
    }

    public String getStepSoundName() {
        return this.getLabelTitle();
    }
}
