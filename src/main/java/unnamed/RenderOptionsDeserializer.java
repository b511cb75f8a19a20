package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads the RenderOptions section of a sprite sheet's metadata, field by field under the names
 * RenderOptions declares.
 */
public final class RenderOptionsDeserializer extends AbstractUserCache
{
	public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
	{
		return new Gson().fromJson(json, RenderOptions.class);
	}

	@Override
	public final String getName()
	{
		return LangStrings.strings[602];
	}
}
