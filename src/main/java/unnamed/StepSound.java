package unnamed;

/**
 * The block sound set under the name Block.stepSound is declared with.
 */
public class StepSound extends SoundSource {
    // The code makes no sound sets: each name it reads one by is a set of its own, labelled with the
    // name, at full volume and pitch (the sound system finds no sound under such a label).
    public static StepSound basic = new StepSound("basic", 1.0F, 1.0F);
    public static StepSound STANDARD = new StepSound("STANDARD", 1.0F, 1.0F);

    public StepSound(final String label, final float volume, final float pitch) {
        super(label, volume, pitch);
    }
}
