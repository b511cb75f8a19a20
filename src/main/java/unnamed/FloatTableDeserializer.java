package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public final class FloatTableDeserializer extends AbstractUserCache
{
	private RandomConfig scaleCurve;
	private ModelHolder2 offsetCurve;
	private IntHashFunction weightCurve;

	public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
	{
		JsonObject root = json.getAsJsonObject();
		float scaleValues[] = new float[256];
		float norfValues[] = new float[256];
		float weightValues[] = new float[256];
		float scaleDefault = 1.0F;
		float norfDefault = 0.0F;
		float weightDefault = 0.0F;

		// Without this key all three arrays keep Java's zero fill, so scale is 0.0 at all 256
		// indices, not 1.0.
		if (root.has(ErrorMessages2.messages[269]))
		{
			if (!root.get(ErrorMessages2.messages[269]).isJsonObject())
			{
				throw new JsonParseException(ErrorMessages2.messages[270] + root.get(ErrorMessages2.messages[269]));
			}

			JsonObject table = root.getAsJsonObject(ErrorMessages2.messages[269]);

			if (table.has(StringTable.ColorTable[802]))
			{
				if (!table.get(StringTable.ColorTable[802]).isJsonObject())
				{
					throw new JsonParseException(ErrorMessages2.messages[271] + table.get(StringTable.ColorTable[802]));
				}

				JsonObject defaults = table.getAsJsonObject(StringTable.ColorTable[802]);
				scaleDefault = JsonHelper.getFloatOrDefault(defaults, StringTable.ColorTable[175], 1.0F);
				// A negative value fails with Validate's IllegalArgumentException, not
				// JsonParseException.
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, scaleDefault, ErrorMessages2.messages[272], new Object[0]);
				norfDefault = JsonHelper.getFloatOrDefault(defaults, ErrorMessages2.messages[273], 0.0F);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, norfDefault, ErrorMessages2.messages[274], new Object[0]);
				// Weight falls back to the norf default, so norf 0.5 with no weight key gives
				// weight 0.5 at every index.
				weightDefault = JsonHelper.getFloatOrDefault(defaults, ErrorMessages2.messages[275], norfDefault);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, weightDefault, ErrorMessages2.messages[276], new Object[0]);
			}

			// Entries are looked up by the decimal keys "0" to "255"; other keys are ignored and
			// missing indices take the defaults.
			for (int i = 0; i < 256; ++i)
			{
				JsonElement element = table.get(Integer.toString(i));
				float scale = scaleDefault;
				float norf = norfDefault;
				float weight = weightDefault;

				if (element != null)
				{
					JsonObject entry = JsonHelper.toJsonObject(element, ErrorMessages2.messages[277] + i + StringTable.ColorTable[826]);
					scale = JsonHelper.getFloatOrDefault(entry, StringTable.ColorTable[175], scaleDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, scale, ErrorMessages2.messages[278], new Object[0]);
					norf = JsonHelper.getFloatOrDefault(entry, ErrorMessages2.messages[273], norfDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, norf, ErrorMessages2.messages[279], new Object[0]);
					weight = JsonHelper.getFloatOrDefault(entry, ErrorMessages2.messages[275], weightDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, weight, ErrorMessages2.messages[280], new Object[0]);
				}

				scaleValues[i] = scale;
				norfValues[i] = norf;
				weightValues[i] = weight;
			}
		}

		// The arguments go scale, weight, norf; keep this order matched to the MeshData
		// constructor.
		return new MeshData(scaleValues, weightValues, norfValues);
	}

	@Override
	public final String getName()
	{
		return ErrorMessages2.messages[281];
	}
}
