/*
 * Gson serializer for SlotEntry: serialize writes the index as an integer property and the pos
 * through the context under a second key, and deserialize reads the same two keys back into a new
 * SlotEntry.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ThornStateSerializer extends AbstractUserCache implements JsonSerializer
{
    @Override
    public final String getName()
    {
        return StringTable8.strings[904];
    }

    /**
     * Both keys must match the ones read in deserialize for the round trip to work.
     */
    public final JsonElement serialize(Object blockInfo, Type type, JsonSerializationContext context)
    {
        SlotEntry ui = (SlotEntry)blockInfo;
        JsonSerializationContext context1 = context;
        SlotEntry i = ui;
        JsonObject object;
        (object = new JsonObject()).addProperty(StringTable8.strings[908], ui.index);
        object.add(StringTable10.strings[477], context1.serialize(ui.pos));
        return object;
    }

    /**
     * The pos value is rebuilt as a TagCollection through the context, and the integer is read
     * with JsonHelper.getRequiredInt.
     */
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        JsonDeserializationContext context1 = context;
        JsonElement element1 = element;
        JsonObject jsonObject = element.getAsJsonObject();
        TagCollection blockType = (TagCollection)context1.deserialize(jsonObject.get(StringTable10.strings[477]), TagCollection.class);
        int stateMetadata = JsonHelper.getRequiredInt(jsonObject, StringTable8.strings[908]);
        return new SlotEntry(blockType, stateMetadata);
    }
}
