/*
 * Carries the spawn of a player entity: its id, game profile with properties, fixed-point
 * position, byte angles, held item id and watched data. The entity constructor copies these from a
 * living entity and keeps a reference to its data store, which write serializes last. read instead
 * decodes that trailing section into watchedEntries, so write needs a packet built from an entity.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class SpawnPlayerPacket extends Packet {

	public int entityId;
	public GameProfile profile;
	// Positions are sent as fixed-point values scaled by 32
	public int posX;
	public int posY;
	public int posZ;
	// Rotations are packed into a byte (256 steps per full turn)
	public byte yaw;
	public byte pitch;
	public int currentItem;
	/**
	 * Set only by the entity constructor and used only by write.
	 */
	public ValueStore dataWatcher;
	/**
	 * Filled only by read, from the trailing data section.
	 */
	public List watchedEntries;

	public SpawnPlayerPacket() {
	}

	@Override
	public final void accept(PacketVisitor handler) {
		((ElementVisitor) handler).visit(this);
	}

	@Override
	public final String describe() {
		return String.format(StringTable4.strings[872], new Object[] {
			Integer.valueOf(this.entityId), this.profile, Float.valueOf((float) this.posX / 32.0F), Float.valueOf((float) this.posY / 32.0F),
			Float.valueOf((float) this.posZ / 32.0F), Integer.valueOf(this.currentItem)
		});
	}

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.entityId = buffer.readVarInt();
		// The id travels in its text form of up to 36 characters, and the name as up to 16.
		UUID uuid = UUID.fromString(buffer.readString(36));
		this.profile = new GameProfile(uuid, buffer.readString(16));
		// Properties arrive as a count followed by that many name, value and signature strings, in
		// the same order that write emits them.
		int count = buffer.readVarInt();
		for (int i = 0; i < count; i++) {
			String name = buffer.readString(32767);
			String value = buffer.readString(32767);
			String signature = buffer.readString(32767);
			this.profile.getProperties().put(name, new Property(name, value, signature));
		}

		this.posX = buffer.readInt();
		this.posY = buffer.readInt();
		this.posZ = buffer.readInt();
		this.yaw = buffer.readByte();
		this.pitch = buffer.readByte();
		this.currentItem = buffer.readShort();
		this.watchedEntries = ValueStore.readEntries(buffer);
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeVarInt(this.entityId);
		UUID uuid = this.profile.getId();
		// A profile without an id writes a fixed table string in its place.
		buffer.writeString(uuid == null ? LiteralStrings.strings[139] : uuid.toString());
		buffer.writeString(this.profile.getName());
		buffer.writeVarInt(this.profile.getProperties().size());

		for (Property property : this.profile.getProperties().values()) {
			buffer.writeString(property.getName());
			buffer.writeString(property.getValue());
			buffer.writeString(property.getSignature());
		}

		buffer.writeInt(this.posX);
		buffer.writeInt(this.posY);
		buffer.writeInt(this.posZ);
		buffer.writeByte(this.yaw);
		buffer.writeByte(this.pitch);
		buffer.writeShort(this.currentItem);
		this.dataWatcher.writeAll(buffer);
	}

	public SpawnPlayerPacket(AbstractLivingEntity entityHuman) {
		this.entityId = entityHuman.entityId;
		this.profile = entityHuman.gameProfile;
		// Floors rather than truncates, so x = -0.01 gives -0.32, floored to -1, and x = 10.5
		// gives 336.
		this.posX = MathHelper.floorDouble(entityHuman.posX * 32.0D);
		this.posY = MathHelper.floorDouble(entityHuman.posY * 32.0D);
		this.posZ = MathHelper.floorDouble(entityHuman.posZ * 32.0D);
		// Yaw 90 becomes 64; yaw 270 becomes 192, which the byte cast stores as -64.
		this.yaw = (byte) (int) (entityHuman.rotationYaw * 256.0F / 360.0F);
		this.pitch = (byte) (int) (entityHuman.rotationPitch * 256.0F / 360.0F);
		ItemStack itemStack = entityHuman.inventory.getCurrentItem();
		// An empty hand is sent as item id 0
		this.currentItem = itemStack == null ? 0 : Item.getIdFromItem(itemStack.item);
		this.dataWatcher = ((Entity) entityHuman).dataWatcher;
	}
}
