package unnamed;

/**
 * The running client under the name that the player list element reaches it by; it hands on to
 * GameClient.
 */
public final class GameInstance {

    public static GameClient getInstance() {
        return GameClient.getInstance();
    }
}
