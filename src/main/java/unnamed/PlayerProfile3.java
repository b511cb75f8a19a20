package unnamed;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public final class PlayerProfile3 {
   public String name;
   public UUID uuid;
   public boolean enabled;
   public int type;
   private ReferenceHolder statusCache;
   public double weight;
   private StructureStart skinData;
   private SessionToken sessionToken;

   @Override
   public final String toString() {
      return Messages.strings[458] + this.weight + Messages.strings[459] + this.type + Messages.strings[460] + this.name + '\'' + Messages.strings[461] + this.uuid + Messages.strings[462] + this.enabled + '}';
   }

   @Override
   public final int hashCode() {
      return this.uuid != null ? this.uuid.hashCode() : 0;
   }

   public PlayerProfile3(UUID uuid, String name, double weight, int type) {
      this.enabled = true;
      this.uuid = uuid;
      this.name = name;
      this.weight = weight;
      this.type = type;
      Validate.notEmpty(name, Messages.strings[456], new Object[0]);
      Validate.inclusiveBetween(0, 2, type, Messages.strings[457], new Object[0]);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         PlayerProfile3 profile = (PlayerProfile3)other;
         return this.uuid != null ? this.uuid.equals(profile.uuid) : profile.uuid == null;
      } else {
         return false;
      }
   }

   public PlayerProfile3(String name, double weight, int type) {
      this(UUID.randomUUID(), name, weight, type);
   }
}
