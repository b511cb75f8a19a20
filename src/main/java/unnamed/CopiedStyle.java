package unnamed;

public final class CopiedStyle extends BaseScreen {
    private NoPhysicsEntity style;

    public CopiedStyle(DefaultSettings mode) {
        super(ScreenType.DEFAULT);
        // Both constructors use ScreenType.DEFAULT; only this one copies settings from mode.
        this.setStyle(mode.getSettings());
    }

    public CopiedStyle() {
        super(ScreenType.DEFAULT);
    }
}
