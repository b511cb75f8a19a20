package unnamed;

/** The plain name that a row draws the head of, under the name that the tab rows call. */
public final class ConfigHolder2 {
    public static String getName(String name) {
        return ChatColor.getColor(name);
    }
}
