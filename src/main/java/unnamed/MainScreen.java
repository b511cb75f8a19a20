/*
 * A layout element whose anchor and offset follow the state of its ServiceContext animation on
 * each render event. The constructor configures it and registers step as the RenderEvent listener.
 * step reads the animation's mode and phase and sets the alignment and offsets, scaled by the
 * client's tick scale. It then updates the animation's loader with the game client.
 */
package unnamed;

public final class MainScreen extends LayoutElement {

    @Override
    public final void refreshListeners() {
        super.refreshListeners();
        // defaultState is static, so this check is shared by every instance. Only IDLE starts the
        // client menu screen's animation, with a duration of 4000L.
        if (defaultState == RenderStage.IDLE) {
            ClientMain client = ClientMain.getInstance();
            client.menuScreen.animation.start(StringTable7.strings[951], StringTable7.strings[914], 4000L);
        }
    }

    public MainScreen() {
        super(StringTable7.strings[910]);
        setActive(false);
        pendingVisibility = false;
        setBaseAlignment(Alignment.CENTER);
        animation = new ServiceContext(true);
        setLayoutParams(new ResourceLocation(StringTable7.strings[911]), 42, 42);
        title = StringTable7.strings[912];
        setTags(new String[]{StringTable7.strings[913]});
        registerListener(RenderEvent.class, this::step);
    }

    public final void step(RenderEvent event) {
        float scale = 1.0f / ClientMain.getTickScale();
        // Modes 0 to 3 pick left, centre, right and top. Any other mode keeps the current anchor,
        // and setAlignment is called only when the anchor changes.
        switch (animation.stateHolder.mode) {
            case 0:
                if (this.alignment != Alignment.LEFT) {
                    this.setAlignment(Alignment.LEFT);
                }
                break;
            case 1:
                if (this.alignment != Alignment.CENTER) {
                    this.setAlignment(Alignment.CENTER);
                }
                break;
            case 2:
                if (this.alignment != Alignment.RIGHT) {
                    this.setAlignment(Alignment.RIGHT);
                }
                break;
            case 3:
                if (this.alignment != Alignment.TOP) {
                    this.setAlignment(Alignment.TOP);
                }
                break;
        }
        // Phases -1, 0 and 1 set offsets of 100, 135 and 175 divided by the tick scale, each with
        // the same padding. For example, tick scale 2 gives offset 67 and padding -2 and 2,
        // because the int cast truncates toward zero. Any other phase leaves padding and offset
        // unchanged.
        switch (animation.stateHolder.phase) {
            case -1:
                this.setPadding((int) (-5.0f * scale), (int) (5.0f * scale));
                this.setOffset((int) (100.0f * scale), (int) (100.0f * scale));
                break;
            case 0:
                this.setPadding((int) (-5.0f * scale), (int) (5.0f * scale));
                this.setOffset((int) (135.0f * scale), (int) (135.0f * scale));
                break;
            case 1:
                this.setPadding((int) (-5.0f * scale), (int) (5.0f * scale));
                this.setOffset((int) (175.0f * scale), (int) (175.0f * scale));
                break;
        }
        ServiceContext context = animation;
        GameClient client = GameClient.getInstance();
        context.loader.update(client);
    }
    public ServiceContext animation;
    public static RenderStage defaultState = RenderStage.ACTIVE;

    /**
     * The anchors that this element moves between, under the names that it sets them by: the
     * middle row's cells (that I18n gives the left, centre and right text alignment) and the top
     * middle cell.
     */
    private static final class Alignment {
        static final Anchor LEFT = Anchor.CENTER_LEFT, CENTER = Anchor.CENTER, RIGHT = Anchor.CENTER_RIGHT, TOP = Anchor.TOP_CENTER;
    }
}
