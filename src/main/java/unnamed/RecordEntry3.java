/*
 * Carries a page index, a flags value and an item stack as a packet. read and write handle the
 * fields in one shared order: int, short, then item stack. accept casts the visitor to
 * ElementVisitor.
 */
package unnamed;

public final class RecordEntry3 extends Packet {
	public int pageIndex;
	public int flags;
	private ListSizeTask link;
	public ItemStack extra;

	@Override
	public final String describe() {
		return String.format(StringConstants2.strings[96], this.pageIndex, this.flags, this.extra);
	}

	@Override
	public final void read(ForwardingByteBuf buf) {
		this.pageIndex = buf.readInt();
		this.flags = buf.readShort();
		this.extra = buf.readItemStack();
	}

	public RecordEntry3() {
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor)visitor).visit(this);
	}

	@Override
	public final void write(ForwardingByteBuf buf) {
		buf.writeInt(this.pageIndex);
		buf.writeShort(this.flags);
		buf.writeItemStack(this.extra);
	}

	public RecordEntry3(int index, int flags, ItemStack stack) {
		this.pageIndex = index;
		this.flags = flags;
		// Stores stack.copy() rather than the caller's stack, and a null stack stays null.
		this.extra = stack == null ? null : stack.copy();
	}
}
