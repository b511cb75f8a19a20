package unnamed;

/** The formatting codes, under the name that the chat panel reads them by. */
public final class ChatFormat {
    public static final ChatColor RESET = ChatColor.RESET;

    /** The text without its formatting codes. */
    public static String translate(String text) {
        return ChatColor.stripFormatting(text);
    }
}
