package unnamed;

import java.util.List;

/**
 * Tells a client to spawn a mob: its type id, position and angles, velocity and watched values.
 * Positions go as 1/32 block, angles as 1/256 turn and velocity as 1/8000 block per tick.
 */
public final class EntitySpawnPacket extends Packet {
   public int entityId;
   public int type;
   public int posX;
   public int posY;
   public int posZ;
   public int motionX;
   public int motionY;
   public int motionZ;
   public byte yaw;
   public byte pitch;
   public byte headYaw;
   private ValueStore dataWatcher;
   public List metadata;

   public EntitySpawnPacket() {
   }

   public EntitySpawnPacket(LivingEntity entity) {
      this.entityId = entity.entityId;
      this.type = (byte)ClassRegistry.getIdOf(entity);
      this.posX = MathHelper2.floorDouble(entity.posX * 32.0);
      this.posY = MathHelper2.floorDouble(entity.posY * 32.0);
      this.posZ = MathHelper2.floorDouble(entity.posZ * 32.0);
      this.yaw = (byte)(int)(entity.rotationYaw * 256.0F / 360.0F);
      this.pitch = (byte)(int)(entity.rotationPitch * 256.0F / 360.0F);
      this.headYaw = (byte)(int)(entity.rotationYawHead * 256.0F / 360.0F);
      // Clamped to +/-3.9 so that the scaled value fits into a short.
      this.motionX = (int)(Math.max(-3.9, Math.min(3.9, entity.motionX)) * 8000.0);
      this.motionY = (int)(Math.max(-3.9, Math.min(3.9, entity.motionY)) * 8000.0);
      this.motionZ = (int)(Math.max(-3.9, Math.min(3.9, entity.motionZ)) * 8000.0);
      this.dataWatcher = entity.dataWatcher;
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeVarInt(this.entityId);
      buf.writeByte(this.type & 255);
      buf.writeInt(this.posX);
      buf.writeInt(this.posY);
      buf.writeInt(this.posZ);
      buf.writeByte(this.yaw);
      buf.writeByte(this.pitch);
      buf.writeByte(this.headYaw);
      buf.writeShort(this.motionX);
      buf.writeShort(this.motionY);
      buf.writeShort(this.motionZ);
      this.dataWatcher.writeAll(buf);
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.entityId = buf.readVarInt();
      this.type = buf.readByte() & 255;
      this.posX = buf.readInt();
      this.posY = buf.readInt();
      this.posZ = buf.readInt();
      this.yaw = buf.readByte();
      this.pitch = buf.readByte();
      this.headYaw = buf.readByte();
      this.motionX = buf.readShort();
      this.motionY = buf.readShort();
      this.motionZ = buf.readShort();
      this.metadata = ValueStore.readEntries(buf);
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visit(this);
   }
}
