package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GsonRegistry {
   private Gson gson;
   private ObjectCache adapterRegistry = new SimpleObjectCache();
   private SystemInfo hierarchyRegistry;
   private NamedEnumRegistry factoryRegistry;
   private GsonBuilder gsonBuilder = new GsonBuilder();

   /**
    * Returns null when the key is absent. Throws if the key is null, its value is not a JSON
    * object, or no adapter is registered under that name.
    */
   // the section lookup under the name that JsonResource calls it by
   public final DrawableHook parse(String key, JsonObject json) {
      return this.readObject(key, json);
   }

   public final DrawableHook readObject(String key, JsonObject json) {
      if (key == null) {
         throw new IllegalArgumentException(StringTable9.strings[504]);
      } else if (!json.has(key)) {
         return null;
      } else if (!json.get(key).isJsonObject()) {
         throw new IllegalArgumentException(StringTable9.strings[505] + key + StringTable9.strings[506] + json.get(key));
      } else {
         ClassBinding binding;
         if ((binding = (ClassBinding)this.adapterRegistry.get(key)) == null) {
            throw new IllegalArgumentException(StringTable9.strings[507] + key + LiteralStrings.strings[537]);
         } else {
            return (DrawableHook)this.getGson().fromJson(json.getAsJsonObject(key), binding.type);
         }
      }
   }

   /**
    * Stored by the deserializer's name so readObject can find the target type, and registered with
    * the builder by type.
    */
   public final void registerAdapter(NamedDeserializer deserializer, Class type) {
      this.adapterRegistry.accept(deserializer.getName(), new ClassBinding(this, deserializer, type, null));
      this.gsonBuilder.registerTypeAdapter(type, deserializer);
      // Force the Gson instance to be rebuilt with the new adapter
      this.gson = null;
   }

   /**
    * Built lazily, so several registrations in a row lead to only one Gson build.
    */
   private Gson getGson() {
      if (this.gson == null) {
         this.gson = this.gsonBuilder.create();
      }

      return this.gson;
   }

   public GsonRegistry() {
      // Hierarchy adapters also apply to subclasses of these types.
      this.gsonBuilder.registerTypeHierarchyAdapter(TagCollection.class, new TextComponentSerializer());
      this.gsonBuilder.registerTypeHierarchyAdapter(TextStyle.class, new SettingsJsonAdapter3());
      this.gsonBuilder.registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory());
   }
}
