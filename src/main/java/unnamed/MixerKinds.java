package unnamed;

/**
 * The three ways QuadMixer treats neighbouring climate values.
 */
public enum MixerKinds {
    MIX_A,
    MIX_B,
    MIX_C
}
