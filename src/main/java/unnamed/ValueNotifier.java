package unnamed;

/**
 * A scoreboard objective: its key, the criteria that feed it, and the name shown for it.
 */
public class ValueNotifier extends ScorePlayerTeam {
    public ItemRegistry2 owner;
    // the board under the name that the tab list reads it by
    public ItemRegistry2 source;
    public Category holder;

    public ValueNotifier(ItemRegistry2 owner, String key, Category holder) {
        this.owner = owner;
        this.source = owner;
        this.key = key;
        this.holder = holder;
        this.label = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void decorate(String label) {
        this.setLabel(label);
    }

    // setLabel, under the name that the saved objectives are read back with
    public void getValue(String label) {
        this.setLabel(label);
    }
}
