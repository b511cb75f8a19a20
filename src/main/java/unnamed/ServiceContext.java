package unnamed;

/**
 * The main screen's notice: stateHolder.mode picks its alignment and stateHolder.phase its offset,
 * start shows a title and text for a time, loader clears it once that time is over, and eventBus
 * is the hook that runs when the settings are saved.
 */
public final class ServiceContext {
    public final boolean enabled;
    public final Placement stateHolder = new Placement();
    public final Loader loader = new Loader();
    public final SaveHook eventBus = new SaveHook();
    public String title;
    public String text;
    public long shownUntil;

    public ServiceContext(boolean enabled) {
        this.enabled = enabled;
    }

    public final void start(String title, String text, long durationMillis) {
        this.title = title;
        this.text = text;
        this.shownUntil = System.currentTimeMillis() + durationMillis;
    }

    public static final class Placement {
        public int mode;
        public int phase;
    }

    public final class Loader {
        public final void update(GameClient client) {
            if (title != null && System.currentTimeMillis() >= shownUntil) {
                title = null;
                text = null;
            }
        }
    }

    public static final class SaveHook {
        public void start() {
        }
    }
}
