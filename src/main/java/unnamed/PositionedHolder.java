/*
 * A slider button that keeps the FlagKind passed to its constructor and returns it from getResult.
 */
package unnamed;

public final class PositionedHolder extends SliderButton2 implements ResultProvider {

    private OptionsScreen6 screen;

    private FlagKind state;

    private AbstractAudioOutput audioOutput;

    private BackgroundCanvas canvas;

    @Override
    public final FlagKind getResult() {
        return state;
    }

    /**
     * The three ints and optionsManager also go to SliderButton2.
     */
    public PositionedHolder(int i, int j, int k, FlagKind optionsManager) {
        super(i, j, k, optionsManager);
        state = null;
        state = optionsManager;
    }
}
