package unnamed;

public interface Constants extends MatcherSource {
    /**
     * Interface fields are implicitly static final, so all implementors share one matcher.
     */
    EntitySelector matcher = new InstanceOfMatcher();

    /**
     * The same matcher, under the names that the target tasks of two mobs pass it by.
     */
    EntitySelector selector = matcher;
    EntitySelector targetPredicate = matcher;

    /** Whether the client world shows its particles near the bottom of the world; the code turns it on nowhere. */
    static boolean isEnabled() {
        return false;
    }

    /**
     * The stats that picking up certain items awards, under the names the item entity reads; the
     * code names them but never builds them, and a null stat is ignored.
     */
    TextComponent SOUND_A = null;
    TextComponent THIRD_BLOCK = null;
    TextComponent FOURTH_BLOCK = null;
    TextComponent FIFTH_BLOCK = null;
    TextComponent SEVENTH_BLOCK = null;
}
