package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a chat hover event shows: text, an item or an achievement. The id is the event's action
 * in the chat JSON; only valid ones are read from chat.
 */
public enum TypeHolder {
    KEY(StringConstants3.stringTable[471], true),
    SHOW_ITEM(StringConstants3.stringTable[475], true),
    type(StringConstants3.stringTable[473], true);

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
