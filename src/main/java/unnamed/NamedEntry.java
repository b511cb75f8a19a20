package unnamed;

import java.util.Set;

/**
 * A scoreboard team as ItemRegistry2 keeps it: the board's team, NotifyingProperty, with the board
 * that owns it and the names of its members under the names the board reads.
 */
public class NamedEntry extends NotifyingProperty {
    public ItemRegistry2 owner;
    public Set height = this.tags;

    public NamedEntry(ItemRegistry2 owner, String text) {
        super(owner, text);
        this.owner = owner;
    }

    /**
     * The name as a list shows it for the given team, which may be null: the team's prefix and
     * suffix around it.
     */
    // whether members see each other while invisible, under the name the player's sight check reads
    public final boolean isFixed() {
        return isEmpty();
    }

    public static String getDescription(NamedEntry team, String name) {
        return wrapOptional(team, name);
    }
}
