package unnamed;

/** The session whose state holds the profile that the particle manager checks before it spawns break particles. */
public final class GameSession {
    private static final GameSession instance = new GameSession();
    public final GameSession state = this;
    public final ProfileHolder profileHolder = new ProfileHolder();

    public static GameSession getInstance() {
        return instance;
    }
}
