/*
 * A packet carrying one level value. write sends it as a single byte, read restores it as an
 * unsigned byte (0 to 255), and accept hands the packet to the visitor's level-status handler.
 */
package unnamed;

public final class LevelByteMessage extends Packet {

   private Point3D2 typeRef;
   private VideoSettingsScreen valueRef;
   private CommandSpawnPoint handler;
   private int level;


   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).processNewLevelStatus();
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.level = buf.readUnsignedByte();
   }

   public LevelByteMessage(int level) {
      this.level = level;
   }

   public LevelByteMessage() {}

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeByte(this.level);
   }
}
