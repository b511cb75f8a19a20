/*
 * Gson adapter that writes a value as the lowercase name produced by the factory and reads a
 * string back through a name-to-constant map. JSON null becomes Java null, and Java null is
 * written as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EnumTypeAdapter extends TypeAdapter
{
    private HashMap constantsByName;
    private LowerCaseEnumAdapterFactory factory;

    public EnumTypeAdapter (LowerCaseEnumAdapterFactory factory, HashMap constantsByName)
    {
        this.factory = factory;
        this.constantsByName = constantsByName;
    }

    public EnumTypeAdapter (LowerCaseEnumAdapterFactory factory, Map constantsByName)
    {
        // The map must actually be a HashMap, or this cast throws ClassCastException.
        this(factory, (HashMap) constantsByName);
    }

    public final void write(JsonWriter writer, Object value) throws IOException
    {
        if (value == null)
        {
            writer.nullValue();
        }
        else
        {
            writer.value(LowerCaseEnumAdapterFactory.toLowerCaseName(this.factory, value));
        }
    }

    public final Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            // The null token has to be consumed so that the reader moves past it.
            reader.nextNull();
            return null;
        }
        // A name that is not in the map reads as null, because HashMap.get returns null for a
        // missing key.
        return this.constantsByName.get(reader.nextString());
    }
}
