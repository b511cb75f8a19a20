package unnamed;

/**
 * The key and shown label of a scoreboard entry, as NamedDataPacket sends them; ValueNotifier extends it.
 */
public abstract class ScorePlayerTeam {
    public String key;
    public String label;
}
