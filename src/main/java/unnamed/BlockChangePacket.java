/*
 * Carries one block change, made of a position, a block and its metadata. The wire order is x as
 * an int, y as a byte, z as an int, the block id as a varint and the metadata as a byte; read
 * expects that same order.
 */
package unnamed;

public final class BlockChangePacket extends Packet {
	
	public int posZ;
	public int metadata;
	public Block block;
	public int posX;
	public int posY;
	
	public BlockChangePacket(){}
	
	public final void accept(PacketVisitor v) {
		((ElementVisitor)v).visit(this);
	}
	
	public final String describe() {
		return String.format(strings2.strings[49], new Object[]{Integer.valueOf(Block.getIdFromBlock(block)), metadata, posX, Integer.valueOf(posY), posZ});
	}

	public final void write(final ForwardingByteBuf data) {
		data.writeInt(posX);
		// y is read back unsigned, so only values from 0 to 255 survive a write and read
		// unchanged.
		data.writeByte(posY);
		data.writeInt(posZ);
        data.writeVarInt(Block.getIdFromBlock(block));
        data.writeByte(metadata);
	}

	public BlockChangePacket(final int posX, final int posY, final int posZ, final World worldIn) {
		super();
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		// Block and metadata are sampled from the world when the packet is built, not when it is
		// written.
		block = worldIn.sampleTile(posX, posY, posZ);
		metadata = worldIn.getColorIndex(posX, posY, posZ);
	}

	public final void read(final ForwardingByteBuf data) {
		posX = data.readInt();
        posY = data.readUnsignedByte();
        posZ = data.readInt();
        block = Block.getBlockById(data.readVarInt());
        metadata = data.readUnsignedByte();
	}

}
