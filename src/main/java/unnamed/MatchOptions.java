package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * A JSON object of the presence connection's messages: names mapped to strings, numbers,
 * booleans, lists, nested objects or null, kept in the order they were put. toString gives the
 * JSON text and the String constructor reads it back.
 */
public final class MatchOptions {
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public MatchOptions() {
    }

    public MatchOptions(String json) {
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            this.values.put(entry.getKey(), fromJson(entry.getValue()));
        }
    }

    public MatchOptions put(String name, Object value) {
        this.values.put(name, value);
        return this;
    }

    public MatchOptions with(String name, Object value) {
        return this.put(name, value);
    }

    /**
     * Throws when the name is missing or null.
     */
    public String getString(String name) {
        Object value = this.values.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name);
        }
        return value.toString();
    }

    public String getStringOrDefault(String name, String def) {
        Object value = this.values.get(name);
        return value == null ? def : value.toString();
    }

    /**
     * The nested object under the name; throws when there is none.
     */
    public MatchOptions getCompound(String name) {
        Object value = this.values.get(name);
        if (!(value instanceof MatchOptions)) {
            throw new IllegalArgumentException(name);
        }
        return (MatchOptions) value;
    }

    public MatchOptions get(String name) {
        return this.getCompound(name);
    }

    @Override
    public String toString() {
        return toJson(this).toString();
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            MatchOptions options = new MatchOptions();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                options.values.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return options;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
    }

    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof MatchOptions) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : ((MatchOptions) value).values.entrySet()) {
                object.add(entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }
}
