/*
 * Turns packets into byte arrays and back, using a fixed table of subclasses and integer ids.
 * encode writes the class's id as a VarInt followed by the subclass's write output. decode reads
 * the id back, builds the registered class through its no-arg constructor and lets its read fill
 * it in, so each subclass's write and read must agree on field order. The static block fills the
 * registry before either call can work, and it throws if a class or an id appears twice.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.Unpooled;

import java.util.Arrays;

public abstract class Packet3 {

   private Object payload;
   /**
    * Two-way map from packet class to id; its inverse view resolves incoming ids to classes.
    */
   private static BiMap registry;
   private TreeGenerator buffer;
   private SeekTargetTask listener;
   private InventoryContainer5 session;

   /**
    * visitor is not used; the bytes alone decide which class is built.
    */
   public static Packet3 decode(ExplosionListener visitor, byte[] data) {
      return readPacket(data, (Object)null);
   }

   public abstract void write(ForwardingByteBuf out);

   private static void register(int id, Class type) {
      if(registry.containsKey(type)) {
         throw new IllegalArgumentException(StringTable4.strings[994] + type.getSimpleName() + StringTable4.strings[995] + registry.get(type));
      } else if(registry.containsValue(Integer.valueOf(id))) {
         throw new IllegalArgumentException(StringTable4.strings[996] + id + StringTable4.strings[997] + ((Class)registry.inverse().get(Integer.valueOf(id))).getSimpleName());
      } else {
         registry.put(type, Integer.valueOf(id));
      }
   }

   private static Packet3 readPacket(byte[] data, Object context) {
      ForwardingByteBuf in = new ForwardingByteBuf(Unpooled.wrappedBuffer(data));
      int id = in.readVarInt();
      Class type = (Class)registry.inverse().get(Integer.valueOf(id));
      // An unknown id, or a class that cannot be created reflectively, yields null; exceptions
      // thrown inside read are not caught here.
      if(type != null) {
         try {
            Packet3 packet = (Packet3)type.newInstance();
            packet.read(in);
            return packet;
         } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   public static byte[] encode(Packet3 packet) {
      ForwardingByteBuf out = 
    		 new ForwardingByteBuf(
    		 Unpooled
    		 .buffer());
      // Unboxing the looked-up id throws NullPointerException when the packet's class was never
      // registered.
      out.writeVarInt(((Integer)registry.get(packet.getClass())).intValue());
      packet.write(out);
      // Unpooled.buffer() starts at index 0 and its backing array can be larger than what was
      // written, so only the first writerIndex bytes are copied.
      return Arrays.copyOf(out.buf.array(), out.buf.writerIndex());
   }

   public abstract void read(ForwardingByteBuf in);

   public abstract void handle(ExplosionListener visitor);

   public static void writeByteArray(ForwardingByteBuf out, byte[] data) {
      // The length goes in a signed 16-bit prefix, so readByteArray only gets back arrays of up to
      // 32767 bytes; a length of 40000 reads back as -25536 and yields null.
      out.buf.writeShort(data.length);
      out.buf.writeBytes(data);
   }

   public byte[] readByteArray(ForwardingByteBuf in) {
      short length;
      // A zero length gives an empty array rather than null.
      if((length = in.buf.readShort()) >= 0) {
         byte[] data = new byte[length];
         in.buf.readBytes(data);
         return data;
      } else {
         System.out.println(StringTable4.strings[1009]);
         return null;
      }
   }

   static {
      registry = HashBiMap.create();
      register(0, ByteSink.class);
      register(1, PlayerRef.class);
      register(2, UuidComponent2.class);
      register(3, ServerInfo2.class);
      register(4, SessionInfo.class);
      register(5, ProfileData.class);
      register(6, UuidComponent.class);
      register(7, PlayerProfile.class);
      register(8, UuidStringListsData.class);
      register(9, NamedLongData.class);
      register(10, ItemDataPacket.class);
      register(11, StringTag4.class);
      register(12, ConfigPacket.class);
      register(13, UuidStatsPacket.class);
      register(14, StatsRecord.class);
      register(15, ResourceNodeHandler.class);
      register(16, OwnerDataPacket.class);
      register(17, OwnershipData.class);
      register(18, IdentifiedItem.class);
      register(19, ProfileRecord.class);
      register(20, StyleSettings.class);
      register(21, TextNode.class);
      register(22, PositionPacket5.class);
      register(23, SyncPacket.class);
      register(24, ExplosionBlockEvent.class);
   }
}
