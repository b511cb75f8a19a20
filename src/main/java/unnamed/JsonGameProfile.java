/*
 * Wraps a GameProfile in a JsonPayload and converts it to and from a JsonObject holding an id
 * property and a name property.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class JsonGameProfile extends JsonPayload {
   private static GameProfile parseProfile(JsonObject object) {
      // Both keys must be present. An id that UUID.fromString rejects also yields a null profile
      // instead of an exception.
      if(object.has(ConstantStrings.stringPool[875]) && object.has(LiteralStrings.strings[813])) {
         String idString = object.get(ConstantStrings.stringPool[875]).getAsString();
         UUID uuid;
         try {
            uuid = UUID.fromString(idString);
         } catch (Throwable e) {
            return null;
         }
         return new GameProfile(uuid, object.get(LiteralStrings.strings[813]).getAsString());
      } else {
         return null;
      }
   }

   @Override
   public final void readJson(JsonObject object) {
      // Despite its name, this writes the held profile's id and name into the given object before
      // handing it to the superclass. A null id is written as a fixed string, and nothing happens
      // when no profile is held.
      if(super.value != null) {
         String idKey = ConstantStrings.stringPool[875];
         String idValue;
         if(((GameProfile)super.value).getId() == null) {
            idValue = LiteralStrings.strings[139];
         } else {
            idValue = ((GameProfile)super.value).getId().toString();
         }

         object.addProperty(idKey, idValue);
         object.addProperty(LiteralStrings.strings[813], ((GameProfile)super.value).getName());
         super.readJson(object);
      }
   }

   public JsonGameProfile(JsonObject object) {
      super(parseProfile(object), object);
   }

   public JsonGameProfile(GameProfile profile) {
      super(profile);
   }
}
