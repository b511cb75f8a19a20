package unnamed;

/**
 * Receives the cosmetics download of one player for ModelRenderHelper.
 */
public final class Listener {
    public final String playerName;

    public Listener(String playerName) {
        this.playerName = playerName;
    }
}
