package unnamed;

public final class LevelByteMessage extends Packet {

   private Point3D2 typeRef;
   private VideoSettingsScreen valueRef;
   private CommandSpawnPoint handler;
   private int level;


   @Override
   public final void accept(PacketVisitor var1) {
      ((ElementVisitor)var1).processNewLevelStatus();
   }

   @Override
   public final void read(ForwardingByteBuf var1) {
      // Read as unsigned, so only levels 0 to 255 survive the round trip.
      this.level = var1.readUnsignedByte();
   }

   public LevelByteMessage(int var1) {
      this.level = var1;
   }

   public LevelByteMessage() {}

   @Override
   public final void write(ForwardingByteBuf var1) {
      var1.writeByte(this.level);
   }
}
