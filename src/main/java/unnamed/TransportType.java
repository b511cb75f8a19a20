package unnamed;

/**
 * The build of the chat client that a pipe connection reached; DEFAULT stands for any of them.
 */
public enum TransportType {
    CANARY,
    PTB,
    STABLE,
    DEFAULT;

    /**
     * The build whose name the text holds, ignoring case; DEFAULT when it names none.
     */
    public static TransportType fromName(String name) {
        if (name != null) {
            for (TransportType type : values()) {
                if (type != DEFAULT && name.toLowerCase().contains(type.name().toLowerCase())) {
                    return type;
                }
            }
        }
        return DEFAULT;
    }
}
