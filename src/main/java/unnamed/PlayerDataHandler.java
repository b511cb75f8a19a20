package unnamed;

/**
 * Where a world keeps the saved data of the players who played in it.
 */
public interface PlayerDataHandler {
    /**
     * Writes the player's data.
     */
    void writePlayerData(ServerPlayer player);

    /**
     * Loads the player's saved data into the player and returns it, or null when there is none.
     */
    CompoundTag readPlayerData(ServerPlayer player);

    /**
     * The names of all players with saved data.
     */
    String[] getSavedPlayerNames();
}
