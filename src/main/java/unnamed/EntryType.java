package unnamed;

/**
 * What clicking a piece of chat text does, with the id that chat JSON names it by.
 */
public enum EntryType
{
    OPEN_URL(LiteralStrings.strings[7]),
    OPEN_FILE(LiteralStrings.strings[9]),
    RUN_COMMAND(LiteralStrings.strings[11]),
    TWITCH_USER_INFO(LiteralStrings.strings[13]),
    SUGGEST_COMMAND(LiteralStrings.strings[15]),
    UPLOAD_SCREENSHOT(LiteralStrings.strings[17]),
    COPY_SCREENSHOT(LiteralStrings.strings[19]);

    /** The copy and upload actions, under the names that the screenshot message gives its two links by. */
    public static final EntryType OPEN_NAME = COPY_SCREENSHOT;
    public static final EntryType SHOW_NAME = UPLOAD_SCREENSHOT;

    public final String id;
    /** Whether chat JSON may carry the action; the code sets it for none. */
    public boolean valid;

    private EntryType(String id)
    {
        this.id = id;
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
