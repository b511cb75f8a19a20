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

    public final String id;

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
