/*
 * Converts text components to and from JSON through a shared Gson instance that routes the
 * TagCollection hierarchy to this adapter, styles to SettingsJsonAdapter3 and enums through a
 * lower-case factory. fromJson and toJson enter Gson, which calls deserialize or serialize, and
 * these recurse over siblings and arguments. Plain text becomes a bare string or a text key, and
 * formatted messages become a pattern key with an argument array. Style fields are flattened into
 * the same object, so deserialization reads the style back from the whole component object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public final class TextComponentSerializer implements JsonDeserializer, JsonSerializer {

	private RenderManager styleAdapter;
	private PlaceholderResult hoverAdapter;
	private SocketStreamHandler clickAdapter;
	private static Gson gson;

	static {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeHierarchyAdapter(TagCollection.class, new TextComponentSerializer());
		gsonBuilder.registerTypeHierarchyAdapter(TextStyle.class, new SettingsJsonAdapter3());
		gsonBuilder.registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory());
		gson = gsonBuilder.create();
	}

	public static TagCollection fromJson(String json) {
		return gson.fromJson(json, TagCollection.class);
	}

	/**
	 * Builds the JSON for one component and recurses into its siblings and message arguments. For
	 * example, an unstyled NamedTag "hi" with no siblings yields the string "hi", while the same
	 * tag with a sibling yields an object holding the sibling array and the text.
	 */
	private JsonElement serializeComponent(TagCollection component, JsonSerializationContext jsonSerializationContext) {
		// Plain text without style or siblings is written as a bare string
		if (component instanceof NamedTag) {
			NamedTag text;
			if (component.getType().isEmpty()) {
				if (component.getValues().isEmpty()) {
					return new JsonPrimitive((text = (NamedTag) component).tagName);
				}
			}
		}

		JsonObject jsonObject = new JsonObject();
		if (!component.getType().isEmpty()) {
			// Style fields are added first, so the sibling, text or pattern keys added afterwards
			// replace any style key with the same name.
			copyFields(component.getType(), jsonObject, jsonSerializationContext);
		}

		if (!component.getValues().isEmpty()) {
			JsonArray jsonArray = new JsonArray();
			Iterator<TagCollection> iterator = component.getValues().iterator();

			while (iterator.hasNext()) {
				TagCollection sibling = iterator.next();
				// Calling getClass throws NullPointerException on a null sibling before recursion.
				sibling.getClass();
				jsonArray.add(serializeComponent(sibling, jsonSerializationContext));
			}

			jsonObject.add(StringTable9.strings[159], jsonArray);
		}

		if (component instanceof NamedTag) {
			NamedTag text = (NamedTag) component;
			jsonObject.addProperty(StringTable9.strings[157], text.tagName);
		} else {
			// Only NamedTag and CompositeMessage are handled; any other component type throws.
			if (!(component instanceof CompositeMessage)) {
				throw new IllegalArgumentException(StringTable9.strings[161] + component + StringTable9.strings[162]);
			}

			CompositeMessage message = (CompositeMessage) component;
			jsonObject.addProperty(StringTable9.strings[121], message.pattern);
			// A null or empty argument array writes no arguments key.
			if (message.args != null) {
				if (message.args.length > 0) {
					JsonArray jsonArray = new JsonArray();
					Object[] args = message.args;
					int length = args.length;

					for (int index = 0; index < length; ++index) {
						Object object = args[index];
						if (object instanceof TagCollection) {
							TagCollection argument = (TagCollection) object;
							object.getClass();
							jsonArray.add(serializeComponent(argument, jsonSerializationContext));
						}

						else {
							// Non-component arguments are written as their String.valueOf text, so
							// the number 3 becomes "3" and null becomes "null".
							jsonArray.add(new JsonPrimitive(String.valueOf(object)));
						}
					}

					jsonObject.add(StringTable9.strings[158], jsonArray);
				}
			}
		}

		return jsonObject;
	}

	public static String toJson(TagCollection component) {
		return gson.toJson(component);
	}

	/**
	 * Accepts a string, an array or an object and recurses for nested elements; the type argument
	 * is only passed along.
	 */
	private TagCollection deserializeComponent(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		if (jsonElement.isJsonPrimitive()) {
			return new NamedTag(jsonElement.getAsString());
		}

		if (!jsonElement.isJsonObject()) {
			// An array is read as its first element with the rest appended
			if (jsonElement.isJsonArray()) {
				JsonArray jsonArray = jsonElement.getAsJsonArray();
				TagCollection component = null;

				for (Iterator iterator = jsonArray.iterator(); iterator.hasNext();) {
					JsonElement jsonElement2 = (JsonElement) iterator.next();
					TagCollection element = this.deserializeComponent(jsonElement2, ((Object) jsonElement2).getClass(), jsonDeserializationContext);
					// The first element becomes the result and later ones are appended to it, so
					// ["a", {"text":"b"}] gives text a with b appended; an empty array returns
					// null.
					if (component != null) {
						component.append(element);
					}

					else {
						component = element;
					}
				}

				return component;
			}

			// Any other element, such as JSON null, is rejected.
			throw new JsonParseException(StringTable9.strings[155] + jsonElement + StringTable9.strings[156]);
		} else {
			JsonObject jsonObject = jsonElement.getAsJsonObject();
			TagCollection component;
			// The text key wins when both it and the pattern key are present.
			if (jsonObject.has(StringTable9.strings[157])) {
				component = new NamedTag(jsonObject.get(StringTable9.strings[157]).getAsString());
			} else {
				if (!jsonObject.has(StringTable9.strings[121])) {
					throw new JsonParseException(StringTable9.strings[155] + jsonElement + StringTable9.strings[156]);
				}

				String string = jsonObject.get(StringTable9.strings[121]).getAsString();
				if (jsonObject.has(StringTable9.strings[158])) {
					JsonArray jsonArray;
					Object[] os = new Object[(jsonArray = jsonObject.getAsJsonArray(StringTable9.strings[158])).size()];

					for (int i = 0; i < os.length; ++i) {
						os[i] = this.deserializeComponent(jsonArray.get(i), type, jsonDeserializationContext);
						NamedTag text;
						// Unstyled plain-text arguments are stored as bare strings
						if (os[i] instanceof NamedTag) {
							if ((text = (NamedTag) os[i]).getType().isEmpty()) {
								if (text.children.isEmpty()) {
									os[i] = text.tagName;
								}
							}
						}
					}

					component = new CompositeMessage(string, os);
				} else {
					component = new CompositeMessage(string);
				}
			}

			if (jsonObject.has(StringTable9.strings[159])) {
				JsonArray jsonArray;
				// A siblings key holding an empty array is rejected, while an absent key means no
				// siblings.
				if ((jsonArray = jsonObject.getAsJsonArray(StringTable9.strings[159])).size() > 0) {
					for (int j = 0; j < jsonArray.size(); ++j) {
						component.append(this.deserializeComponent(jsonArray.get(j), type, jsonDeserializationContext));
					}
				} else {
					throw new JsonParseException(StringTable9.strings[160]);
				}
			}

			// The style is read from the same object as the component, matching copyFields, which
			// writes style fields at the top level; Gson hands this to the adapter registered for
			// TextStyle.
			component.append((TextStyle) jsonDeserializationContext.deserialize(jsonElement, TextStyle.class));
			return component;
		}
	}

	@Override
	public final JsonElement serialize(Object object, Type type, JsonSerializationContext jsonSerializationContext) {
		return serializeComponent((TagCollection) object, jsonSerializationContext);
	}

	/**
	 * Serializes the style through the context and copies each of its top-level members into the
	 * target; a result that is not an object, such as JSON null, adds nothing.
	 */
	private static void copyFields(TextStyle style, JsonObject jsonObject, JsonSerializationContext jsonSerializationContext) {
		JsonElement jsonElement;
		if ((jsonElement = jsonSerializationContext.serialize(style)).isJsonObject()) {
			JsonObject jsonObject1;
			Iterator<Map.Entry<String, JsonElement>> iterator = (jsonObject1 = (JsonObject) jsonElement).entrySet()
					.iterator();

			Map.Entry<String, JsonElement> entry;
			while (iterator.hasNext()) {
				entry = iterator.next();
				jsonObject.add(entry.getKey(), entry.getValue());
			}

		}
	}

	@Override
	public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		return this.deserializeComponent(jsonElement, type, jsonDeserializationContext);
	}
}
