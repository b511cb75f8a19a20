package unnamed;

/**
 * The scoreboard team's name formatting under the name that the player list element calls; it
 * hands on to NamedEntry.
 */
public final class EntryTeam {

    public static String formatName(NamedEntry team, String name) {
        return NamedEntry.getDescription(team, name);
    }
}
