/*
 * Turns a JSON object into a Bucket holding a boolean flag, a category looked up by name, and a
 * list of ComponentSettings built from an optional array. Each array entry is either a bare
 * string, taken as the label alone, or an object with a required label and optional alignment,
 * width, height, order and enabled fields. Invalid values stop parsing through Validate, which
 * throws, so no partly built Bucket is returned.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public final class SettingsDeserializer implements JsonDeserializer {
	private EntryType entryType;
	private ClickWindowPacket settingsType;

	public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
		JsonObject jObject = JsonHelper.toJsonObject(element, LiteralStrings.strings[807]);
		Bucket conf = new Bucket();
		// The flag defaults to false when its key is absent.
		conf.dirty = JsonHelper.getBooleanOrDefault(jObject, LiteralStrings.strings[808], false);
		String typeKey = LiteralStrings.strings[809];
		String defType = BlockCategory.INSTANCE.defaultValue;
		BlockCategory category;
		// Without the type key the kind falls back to the default value of BlockCategory.INSTANCE.
		if (jObject.has(typeKey)) {
			category = BlockCategory.lookup(JsonHelper.toStringValue(jObject.get(typeKey), typeKey));
		} else {
			category = BlockCategory.lookup(defType);
		}

		conf.root = category;
		// If the lookup returned null, Validate.notNull throws a NullPointerException here and the
		// Bucket is abandoned, even though root was already set.
		Validate.notNull(category, LiteralStrings.strings[810]);

		if (jObject.has(LiteralStrings.strings[811])) {
			JsonArray arr = JsonHelper.getRequiredJsonArray(jObject, LiteralStrings.strings[811]);

			// Appends one ComponentSettings per element to conf.items, in array order.
			for (int i = 0; i < arr.size(); i++) {
				JsonElement entryElement = arr.get(i);
				ComponentSettings cfg = new ComponentSettings();
				// A plain string entry sets only the label and leaves every other setting at its
				// ComponentSettings default.
				if (JsonHelper.isJsonString(entryElement)) {
					cfg.label = JsonHelper.toStringValue(entryElement, LiteralStrings.strings[812]);
				} else {
					JsonObject entryObject = JsonHelper.toJsonObject(entryElement, LiteralStrings.strings[812]);
					cfg.label = JsonHelper.getRequiredString(entryObject, LiteralStrings.strings[813]);
					if (entryObject.has(LiteralStrings.strings[814])) {
						ComponentBehavior alignment = ComponentBehavior
								.fromName(JsonHelper.getRequiredString(entryObject, LiteralStrings.strings[814]));
						Validate.notNull(alignment, LiteralStrings.strings[815]);
						cfg.alignment = alignment;
						cfg.kind = alignment;
					}

					if (entryObject.has(LiteralStrings.strings[816])) {
						float width = JsonHelper.getRequiredFloat(entryObject, LiteralStrings.strings[816]);
						// Zero and negative widths are rejected with an IllegalArgumentException,
						// and the height below follows the same rule.
						Validate.isTrue(width > 0.0F, LiteralStrings.strings[817]);
						cfg.scale = width;
					}

					if (entryObject.has(LiteralStrings.strings[818])) {
						float height = JsonHelper.getRequiredFloat(entryObject, LiteralStrings.strings[818]);
						Validate.isTrue(height > 0.0F, LiteralStrings.strings[819]);
						cfg.height = height;
					}

					if (entryObject.has(LiteralStrings.strings[820])) {
						int order = JsonHelper.getRequiredInt(entryObject, LiteralStrings.strings[820]);
						// The order must be at least 1, so a value of 0 is rejected.
						Validate.isTrue(order > 0, LiteralStrings.strings[821]);
						cfg.order = order;
					}

					if (entryObject.has(LiteralStrings.strings[822])) {
						cfg.enabled = JsonHelper.getRequiredBoolean(entryObject, LiteralStrings.strings[822]);
					}
				}

				conf.items.add(cfg);
			}
		}

		return conf;
	}
}
