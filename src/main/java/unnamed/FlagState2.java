package unnamed;

/** The big tree under the name Biome keeps it by. */
public final class FlagState2 extends TallCapFeature {
    public FlagState2(boolean notify) {
        super(notify);
    }
}
