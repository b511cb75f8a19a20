package unnamed;

/**
 * What clicking a piece of chat text does, with the id that chat JSON names it by. Chat JSON keeps
 * only the valid ones: the two command actions, which the game's own messages send (a help entry's
 * and a player name's click suggest one); the others are built by the client itself.
 */
public enum EntryType
{
    OPEN_URL(LiteralStrings.strings[7], false),
    OPEN_FILE(LiteralStrings.strings[9], false),
    RUN_COMMAND(LiteralStrings.strings[11], true),
    TWITCH_USER_INFO(LiteralStrings.strings[13], false),
    SUGGEST_COMMAND(LiteralStrings.strings[15], true),
    UPLOAD_SCREENSHOT(LiteralStrings.strings[17], false),
    COPY_SCREENSHOT(LiteralStrings.strings[19], false);

    /** The copy and upload actions, under the names that the screenshot message gives its two links by. */
    public static final EntryType OPEN_NAME = COPY_SCREENSHOT;
    public static final EntryType SHOW_NAME = UPLOAD_SCREENSHOT;

    public final String id;
    /** Whether chat JSON may carry the action; the code sets it for none. */
    public final boolean valid;

    private EntryType(String id, boolean valid)
    {
        this.id = id;
        this.valid = valid;
    }

    /**
     * The action with the given id, or null if none has it.
     */
    public static EntryType fromId(String id)
    {
        for (EntryType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
