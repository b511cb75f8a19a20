package unnamed;

/**
 * The block sound set under the name Block.stepSound is declared with.
 */
public class StepSound extends SoundSource {
    public static StepSound basic;
    public static StepSound STANDARD;

    public StepSound(final String label, final float volume, final float pitch) {
        super(label, volume, pitch);
    }
}
