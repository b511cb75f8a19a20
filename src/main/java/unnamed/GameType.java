package unnamed;

import java.util.Locale;

/**
 * The game type of a world or a player; the files also call it Fallback and DefaultLimits. The
 * constants are the names that the code uses. Client and server share this enum and the code pins
 * no ids, so a constant's id is its position; NOT_SET stands last, so the command's number search
 * over 0 to values().length - 2 leaves it out. An unknown id or keyword reads as NOT_SET, which
 * takes the world's type. As the world list labels the ids, 0 is survival, 1 creative and 2
 * adventure (restricted), and each keyword is the constant's own name in lower case (lookup also
 * takes the screens' mode keys).
 */
public enum GameType {
    SELF,
    NEAREST,
    RANDOM,
    DEFAULT,
    DEFAULT_VISIBLE,
    ADVENTURE,
    NORMAL,
    NOT_SET;

    public final int id = ordinal();
    public final int index = id;
    public final int count = id;
    public final String keyword = name().toLowerCase(Locale.ROOT);
    public final String name = keyword;
    /** The phase that the chunk loader turns the day in; the code sets it nowhere. */
    public int phase;

    /** The types that the world list labels: the label array holds ids 0 to 2 alone. */
    public static final GameType slot = SELF, secondarySlot = NEAREST, tertiarySlot = RANDOM;

    /** The type that the publish command opens the world with; the code pins none, and null keeps each player's own. */
    public static GameType key;

    public boolean isCreative() {
        return this == NEAREST;
    }

    public boolean isSurvival() {
        return this == SELF;
    }

    public boolean isRestricted() {
        return this == RANDOM;
    }

    public boolean hasTickingPhase() {
        return isCreative();
    }

    public boolean isEnabled() {
        return isCreative();
    }

    public boolean isReady() {
        return false;
    }

    public boolean isFlagged() {
        return isRestricted();
    }

    /**
     * Creative takes no damage (flipped), may fly (showGrid) and builds at once (creativeMode, which
     * also puts back what a use took); the others stop flying, and adventure may not build (smooth).
     */
    public void applyAbilities(DisplaySettings abilities) {
        abilities.flipped = abilities.showGrid = abilities.creativeMode = isCreative();
        abilities.flying = abilities.flying && isCreative();
        abilities.smooth = !isRestricted();
    }

    public void applyTo(DisplaySettings capabilities) {
        applyAbilities(capabilities);
    }

    public static GameType getByID(int id) {
        return id >= 0 && id < values().length ? values()[id] : NOT_SET;
    }

    public static GameType lookup(String keyword) {
        // The mode keys that the open-to-network screen cycles through are, in its order, the
        // three types the world list labels; the create screen's fixed mode ([557]) follows its
        // first.
        if (keyword.equals(LiteralStrings.strings[903]) || keyword.equals(LiteralStrings.strings[557])) {
            return SELF;
        }
        if (keyword.equals(LiteralStrings.strings[920])) {
            return NEAREST;
        }
        if (keyword.equals(StringTable10.strings[579])) {
            return RANDOM;
        }
        for (GameType type : values()) {
            if (type.keyword.equals(keyword)) {
                return type;
            }
        }
        return NOT_SET;
    }
}
