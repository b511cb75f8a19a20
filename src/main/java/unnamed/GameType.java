package unnamed;

/**
 * The game type of a world or a player. The code names only these constants and pins no ids, so
 * the ids stay unset; an id that no constant has reads as NOT_SET, which takes the world's type.
 */
public enum GameType {
    NOT_SET,
    ADVENTURE;

    public int id;

    public static GameType getByID(int id) {
        for (GameType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NOT_SET;
    }
}
