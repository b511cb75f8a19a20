package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A scoreboard team: its name in the board that owns it and the names of its members.
 */
public class NamedEntry {
    public ItemRegistry2 owner;
    public String text;
    public Set height = new HashSet();

    public NamedEntry(ItemRegistry2 owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    /**
     * The name as a list shows it for the given team, which may be null. Teams carry no prefix or
     * suffix here, so it is the name itself.
     */
    public static String getDescription(NamedEntry team, String name) {
        return name;
    }
}
