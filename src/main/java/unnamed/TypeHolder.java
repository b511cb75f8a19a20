package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a chat hover event shows: text, an item or an achievement. The id is the event's action
 * in the chat JSON; only valid ones are read from chat.
 */
public enum TypeHolder {
    KEY("show_text", true),
    SHOW_ITEM("show_item", true),
    type("show_achievement", true);

    private static final Map<String, TypeHolder> byId = new HashMap<String, TypeHolder>();
    public final String id;
    public final boolean valid;

    private TypeHolder(String id, boolean valid) {
        this.id = id;
        this.valid = valid;
    }

    public static TypeHolder fromId(String id) {
        return byId.get(id);
    }

    static {
        for (TypeHolder holder : values()) {
            byId.put(holder.id, holder);
        }
    }
}
