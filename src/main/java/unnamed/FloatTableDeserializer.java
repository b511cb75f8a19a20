/*
 * Turns a JSON object into a MeshData built from three parallel 256-entry float arrays. An
 * optional nested object holds an optional defaults object, then optional per-index entries keyed
 * "0" to "255". Each index takes its entry's values, falling back field by field to the defaults.
 * Every value read is checked to be non-negative.
 */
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
		// Java zero-fills these arrays, so when the outer key is absent MeshData receives all
		// zeros, not the 1.0 and 0.0 defaults below.
		float scaleValues[] = new float[256];
		float norfValues[] = new float[256];
		float weightValues[] = new float[256];
		float scaleDefault = 1.0F;
		float norfDefault = 0.0F;
		float weightDefault = 0.0F;

		if (root.has(StringTable7.strings[269]))
		{
			if (!root.get(StringTable7.strings[269]).isJsonObject())
			{
				throw new JsonParseException(StringTable7.strings[270] + root.get(StringTable7.strings[269]));
			}

			JsonObject table = root.getAsJsonObject(StringTable7.strings[269]);

			if (table.has(LiteralStrings.strings[802]))
			{
				if (!table.get(LiteralStrings.strings[802]).isJsonObject())
				{
					throw new JsonParseException(StringTable7.strings[271] + table.get(LiteralStrings.strings[802]));
				}

				JsonObject defaults = table.getAsJsonObject(LiteralStrings.strings[802]);
				scaleDefault = JsonHelper.getFloatOrDefault(defaults, LiteralStrings.strings[175], 1.0F);
				// Validate.inclusiveBetween throws IllegalArgumentException, not
				// JsonParseException, for a negative value.
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, scaleDefault, StringTable7.strings[272], new Object[0]);
				norfDefault = JsonHelper.getFloatOrDefault(defaults, StringTable7.strings[273], 0.0F);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, norfDefault, StringTable7.strings[274], new Object[0]);
				// With no weight default given, weight falls back to the norf default: norf 0.5
				// and no weight gives 0.5 for both.
				weightDefault = JsonHelper.getFloatOrDefault(defaults, StringTable7.strings[275], norfDefault);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, weightDefault, StringTable7.strings[276], new Object[0]);
			}

			// Only the keys "0" to "255" are looked up, so a key such as "256" is ignored.
			for (int i = 0; i < 256; ++i)
			{
				JsonElement element = table.get(Integer.toString(i));
				float scale = scaleDefault;
				float norf = norfDefault;
				float weight = weightDefault;

				if (element != null)
				{
					// A present entry must be an object. A field it omits takes the table default,
					// not the literal 1.0 or 0.0.
					JsonObject entry = JsonHelper.toJsonObject(element, StringTable7.strings[277] + i + LiteralStrings.strings[826]);
					scale = JsonHelper.getFloatOrDefault(entry, LiteralStrings.strings[175], scaleDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, scale, StringTable7.strings[278], new Object[0]);
					norf = JsonHelper.getFloatOrDefault(entry, StringTable7.strings[273], norfDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, norf, StringTable7.strings[279], new Object[0]);
					weight = JsonHelper.getFloatOrDefault(entry, StringTable7.strings[275], weightDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, weight, StringTable7.strings[280], new Object[0]);
				}

				scaleValues[i] = scale;
				norfValues[i] = norf;
				weightValues[i] = weight;
			}
		}

		// Arguments go in the order scale, weight, norf, unlike the order of the declarations.
		return new MeshData(scaleValues, weightValues, norfValues);
	}

	@Override
	public final String getName()
	{
		return StringTable7.strings[281];
	}
}
