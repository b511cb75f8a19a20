/*
 * A packet that carries an entity id, a stack size, extra data, a damage value, a slot index and a
 * block type. read must mirror write field by field in the same order and widths: int, short, int,
 * byte, byte, varint.
 */
package unnamed;

public final class InventorySlotPacket extends Packet
{
  public int damage;
  public int slotIndex;
  public Block itemType;
  public int extraData;

  @Override
  public final void write(ForwardingByteBuf buffer)
  {
    buffer.writeInt(this.entityId);
    buffer.writeShort(this.stackSize);
    buffer.writeInt(this.extraData);
    // damage and slotIndex each take one byte on the wire, and read takes them back as unsigned
    // bytes.
    buffer.writeByte(this.damage);
    buffer.writeByte(this.slotIndex);

    // The mask keeps the low 12 bits, so only ids 0 to 4095 survive; for example, id 4097 would be
    // sent as 1.
    buffer.writeVarInt(Block.getIdFromBlock(this.itemType) & 0xFFF);
  }

  /**
   * The handler must also be an ElementVisitor, or the cast throws ClassCastException.
   */
  @Override
  public final void accept(PacketVisitor handler)
  {
    ((ElementVisitor)handler).visit(this);
  }

  public int stackSize;
  public int entityId;

  /**
   * Leaves every field at its default until read fills it in from a buffer.
   */
  public InventorySlotPacket()
  {
  }

  public InventorySlotPacket(int entityId, int stackSize, int extraData, Block itemType, int damage, int slotIndex)
  {
    this.entityId = entityId;
    this.stackSize = stackSize;
    this.extraData = extraData;
    this.damage = damage;
    this.slotIndex = slotIndex;
    this.itemType = itemType;
  }

  @Override
  public final void read(ForwardingByteBuf buffer)
  {
    this.entityId = buffer.readInt();
    this.stackSize = buffer.readShort();
    this.extraData = buffer.readInt();

    this.damage = buffer.readUnsignedByte();
    this.slotIndex = buffer.readUnsignedByte();

    this.itemType = Block.getBlockById(buffer.readVarInt() & 0xFFF);
  }
}
