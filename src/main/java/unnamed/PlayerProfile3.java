/*
 * Holds one profile entry: a name, a UUID, an enabled flag, a weight and a type limited to 0 to 2.
 * The constructor copies the UUID, weight and type into mirror fields and then validates the name
 * and type. Equality and hashing depend only on the UUID, so two entries with different names or
 * weights but the same UUID are equal.
 */
package unnamed;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public final class PlayerProfile3 {
   public String name;
   public UUID uuid;
   public boolean enabled;
   public int type;
   public double weight;
   private StructureStart skinData;
   // The uuid, weight and type under the names that ItemStack's tooltip reads; all are set once.
   public UUID id;
   public double amount;
   public int operation;

   @Override
   public final String toString() {
      return StringTable8.strings[458] + this.weight + StringTable8.strings[459] + this.type + StringTable8.strings[460] + this.name + '\'' + StringTable8.strings[461] + this.uuid + StringTable8.strings[462] + this.enabled + '}';
   }

   @Override
   public final int hashCode() {
      // Hashes only the UUID, matching equals; a null UUID hashes to 0, so all null-UUID entries
      // share one bucket.
      return this.uuid != null ? this.uuid.hashCode() : 0;
   }

   public PlayerProfile3(UUID uuid, String name, double weight, int type) {
      this.enabled = true;
      this.uuid = uuid;
      this.name = name;
      this.weight = weight;
      this.type = type;
      this.id = uuid;
      this.amount = weight;
      this.operation = type;
      // Validation runs after every field is assigned, so a bad name or a type such as 3 throws
      // from Validate and aborts construction rather than leaving an object behind.
      Validate.notEmpty(name, StringTable8.strings[456], new Object[0]);
      Validate.inclusiveBetween(0, 2, type, StringTable8.strings[457], new Object[0]);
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
      // A fresh random UUID per call means two profiles built from the same arguments are never
      // equal.
      this(UUID.randomUUID(), name, weight, type);
   }
}
