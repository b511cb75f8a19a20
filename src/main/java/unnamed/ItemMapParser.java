package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Reads one entry of the item list from its JSON data file into a model (ItemListParser.loadJson).
 * The code names none of the file's keys, so no format is read: every file is refused, and
 * ItemListParser logs that and skips the entry.
 */
public final class ItemMapParser {

    public MapTile parseObject(JsonObject json) {
        throw new JsonParseException("item model format is not known: " + json);
    }
}
