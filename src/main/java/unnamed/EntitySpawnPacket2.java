/*
 * Carries an entity spawn message that is built from an entity, written by write and rebuilt by
 * read in the same field order. Positions are fixed point with 32 steps per unit and angles use
 * 256 steps per full turn. Three motion shorts follow only when motionCount is positive.
 */
package unnamed;

public final class EntitySpawnPacket2 extends Packet {
   public int entityId;
   public int posX;
   public int posY;
   public int posZ;
   public int motionX;
   public int motionY;
   public int motionZ;
   public int yaw;
   public int pitch;
   public int type;
   public int motionCount;

   /**
    * The cast throws ClassCastException if the visitor is not an ElementVisitor.
    */
   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visit(this);
   }

   private ModFileScanner scanner;

   public EntitySpawnPacket2() {
   }

   public EntitySpawnPacket2(Entity entity, int type) {
      this(entity, type, 0);
   }

   public EntitySpawnPacket2(Entity entity, int type, int motionCount) {
      this.entityId = entity.entityId;
      Entity source = entity;
      // For example, posX 10.5 becomes 336, and -0.1 floors to -4 rather than truncating to -3.
      this.posX = MathHelper2.floorDouble(source.posX * 32.0);
      this.posY = MathHelper2.floorDouble(source.posY * 32.0);
      this.posZ = MathHelper2.floorDouble(source.posZ * 32.0);
      // A yaw of 90 degrees becomes 64, and 180 becomes 128.
      this.yaw = MathHelper2.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
      this.pitch = MathHelper2.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
      this.type = type;
      this.motionCount = motionCount;
      // With motionCount at zero or below, the motion fields stay 0 and are neither written nor
      // read.
      if (motionCount > 0) {
         double velX = entity.motionX;
         double velY = entity.motionY;
         double velZ = entity.motionZ;
         // Clamp motion to +/-3.9 so it fits into a short after scaling
         if (velX < -3.9) {
            velX = -3.9;
         }

         if (velY < -3.9) {
            velY = -3.9;
         }

         if (velZ < -3.9) {
            velZ = -3.9;
         }

         if (velX > 3.9) {
            velX = 3.9;
         }

         if (velY > 3.9) {
            velY = 3.9;
         }

         if (velZ > 3.9) {
            velZ = 3.9;
         }

         // At the 3.9 limit this gives 31200, inside the short maximum of 32767; an unclamped 5.0
         // would give 40000, which does not fit.
         this.motionX = (int)(velX * 8000.0);
         this.motionY = (int)(velY * 8000.0);
         this.motionZ = (int)(velZ * 8000.0);
      }
   }

   @Override
public final void write(ForwardingByteBuf buf) {
      buf.writeVarInt(this.entityId);
      buf.writeByte(this.type);
      buf.writeInt(this.posX);
      buf.writeInt(this.posY);
      buf.writeInt(this.posZ);
      buf.writeByte(this.yaw);
      buf.writeByte(this.pitch);
      // motionCount is sent as a full int, and on the read side it decides whether the three
      // shorts are read, so both methods must keep this order.
      buf.writeInt(this.motionCount);
      if (this.motionCount > 0) {
         buf.writeShort(this.motionX);
         buf.writeShort(this.motionY);
         buf.writeShort(this.motionZ);
      }
   }

   @Override
public final String describe() {
      // Positions are divided back by 32 for display, so 336 prints as 10.5.
      return String.format(
         (StringTable6.strings[782]),
         this.entityId,
         this.type,
         (float)this.posX / 32.0F,
         (float)this.posY / 32.0F,
         (float)this.posZ / 32.0F
      );
   }

   @Override
public final void read(ForwardingByteBuf buf) {
      this.entityId = buf.readVarInt();
      this.type = buf.readByte();
      this.posX = buf.readInt();
      this.posY = buf.readInt();
      this.posZ = buf.readInt();
      this.yaw = buf.readByte();
      this.pitch = buf.readByte();
      this.motionCount = buf.readInt();
      if (this.motionCount > 0) {
         this.motionX = buf.readShort();
         this.motionY = buf.readShort();
         this.motionZ = buf.readShort();
      }
   }
}
