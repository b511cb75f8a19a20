/*
 * A packet with an owner UUID, a player name and two maps from UUID to name. read and write keep
 * the same field order: owner id, player name, owner names, trusted names. Changing one without
 * the other breaks decoding. handle casts the listener to ParticleVisitor and passes it this
 * packet.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class OwnershipData extends Packet3 {
   private CraftingScreen handler;
   public Map<UUID, String> ownerNames;
   public String playerName;
   public Map<UUID, String> trustedNames;
   public UUID ownerId;

   @Override
   public final void handle(ExplosionListener listener) {
      ((ParticleVisitor)listener).visit(this);
   }

   /**
    * The wire form is a varint count followed by one UUID and string pair per entry. readMap reads
    * the same layout back.
    */
   private static void writeMap(ForwardingByteBuf buffer, Map<UUID, String> map) {
      buffer.writeVarInt(map.size());
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         buffer.writeUUID((UUID)entry.getKey());
         buffer.writeString((String)entry.getValue());
      }

   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      this.ownerId = buffer.readUUID();
      this.playerName = buffer.readString();
      this.ownerNames = readMap(buffer);
      this.trustedNames = readMap(buffer);
   }

   private static Map<UUID, String> readMap(ForwardingByteBuf buffer) {
      // A count of zero gives an empty map. A repeated UUID keeps the last name read.
      int size = buffer.readVarInt();
      HashMap map = new HashMap();

      for(int index = 0; index < size; ++index) {
         map.put(buffer.readUUID(), buffer.readString());
      }

      return map;
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      buffer.writeUUID(this.ownerId);
      buffer.writeString(this.playerName);
      writeMap(buffer, this.ownerNames);
      writeMap(buffer, this.trustedNames);
   }
}
