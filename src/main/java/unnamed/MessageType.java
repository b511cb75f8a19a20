package unnamed;

/**
 * The kinds of message on the presence connection, named as they arrive.
 */
public enum MessageType {
    close,
    mc_closed,
    register,
    error,
    response,
    error_response;

    /**
     * The kind with the given name, or null for none.
     */
    public static MessageType fromName(String name) {
        for (MessageType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
