package unnamed;

/**
 * Receives the cosmetics download of one player for ModelRenderHelper.
 */
public final class Listener implements ResourceWriter {
    public final String playerName;

    public Listener(String playerName) {
        this.playerName = playerName;
    }

    // the downloaded list is parsed and cached for the player as JsonResponseHandler does it
    @Override
    public void writeResource(String address, byte[] data) {
        new JsonResponseHandler(this.playerName).writeResource(address, data);
    }
}
