/*
 * Network packet with two strings, four ints and two booleans. read and write use the same field
 * order: label, title, sequence, time, count, heading, enabled, locked. Changing one method
 * without the other breaks decoding.
 */
package unnamed;

public class SyncPacket extends Packet3 {
   public String title;
   public String label;
   public int heading;
   public int count;
   public int time;
   public int sequence;
   private boolean locked;
   public boolean enabled;
   private MenuButton menu;
   private BrewingStand world;
   private FieldPair sounds;
   private DeferredCallable deferred;

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.label = buf.readString();
      this.title = buf.readString();
      this.sequence = buf.buffer.readInt();
      this.time = buf.buffer.readInt();
      this.count = buf.buffer.readInt();
      this.heading = buf.buffer.readInt();
      this.enabled = buf.buffer.readBoolean();
      this.locked = buf.buffer.readBoolean();
   }

   @Override
   public final void handle(ExplosionListener handler) {
      // Double dispatch: the handler's overload for this packet type does the processing.
      handler.handle(this);
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      // Must stay in the exact order read consumes fields.
      buf.writeString(this.label);
      buf.writeString(this.title);
      buf.buffer.writeInt(this.sequence);
      buf.buffer.writeInt(this.time);
      buf.buffer.writeInt(this.count);
      buf.buffer.writeInt(this.heading);
      buf.buffer.writeBoolean(this.enabled);
      buf.buffer.writeBoolean(this.locked);
   }
}
