package unnamed;

/**
 * The three ways ErosionLayer treats neighbouring climate values.
 */
public enum MixerKinds {
    MIX_A,
    MIX_B,
    MIX_C
}
