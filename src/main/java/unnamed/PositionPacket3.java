/*
 * Serializes an entity id, a flag byte and three fixed-point coordinates. The entity constructor
 * fills the fields, and read must consume them in the same order that write emits them: varint,
 * byte, then three ints.
 */
package unnamed;

public final class PositionPacket3 extends Packet {
   public int posX;
   private TextureSprite worldState;
   private ButtonFactory shapeType;
   public int posZ;
   public int posY;
   private WordTokenizer chunkData;
   private StubThread dataType;
   public int onGround;
   public int entityId;

   @Override
   public final void read(ForwardingByteBuf buffer) {
      // This order must match write exactly, or every later field is misread.
      this.entityId = buffer.readVarInt();
      this.onGround = buffer.readByte();
      this.posX = buffer.readInt();
      this.posY = buffer.readInt();
      this.posZ = buffer.readInt();
   }

   public PositionPacket3(Entity entity) {
      this.entityId = entity.entityId;
      // Coordinates are sent as fixed-point values in 1/32 block units
      this.posX = MathHelper.floorDouble(entity.posX * 32.0);
      this.posY = MathHelper.floorDouble(entity.posY * 32.0);
      this.posZ = MathHelper.floorDouble(entity.posZ * 32.0);
      // For any other entity, onGround keeps its default of 0.
      if (entity instanceof BoltState) {
         this.onGround = 1;
      }
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).handlePosition(this);
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      buffer.writeVarInt(this.entityId);
      buffer.writeByte(this.onGround);
      buffer.writeInt(this.posX);
      buffer.writeInt(this.posY);
      buffer.writeInt(this.posZ);
   }

   public PositionPacket3() {
   }

   @Override
   public final String describe() {
      return String.format(StringTable10.strings[782], this.entityId, this.onGround, (float)this.posX / 32.0F, (float)this.posY / 32.0F, (float)this.posZ / 32.0F);
   }
}
