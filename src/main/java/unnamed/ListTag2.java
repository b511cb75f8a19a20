/*
 * A packet that carries an element type and an array of item stacks. read decodes an unsigned type
 * byte, a signed short count and then that many stacks, and write emits them in the same order.
 * accept hands the packet to the visitor, which must be an ElementVisitor.
 */
package unnamed;

import java.util.List;

public final class ListTag2 extends Packet {
   public int elementType;
   public ItemStack[] elements;
   private LakeGenerator2 auxiliary;
   private Evaluator scratch;

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.elementType = buf.readUnsignedByte();
      // The count is read as a signed short, so it only round-trips for arrays of up to 32767
      // stacks.
      short count = buf.readShort();
      this.elements = new ItemStack[count];

      for(int i = 0; i < count; ++i) {
         this.elements[i] = buf.readItemStack();
      }
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeByte(this.elementType);
      buf.writeShort(this.elements.length);
      ItemStack[] stacks = this.elements;
      int length = this.elements.length;

      for(int i = 0; i < length; ++i) {
         buf.writeItemStack(stacks[i]);
      }
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visit(this);
   }

   public ListTag2() {
   }

   public ListTag2(int elementType, List stacks) {
      this.elementType = elementType;
      this.elements = new ItemStack[stacks.size()];

      for(int i = 0; i < this.elements.length; ++i) {
         ItemStack stack = (ItemStack)stacks.get(i);
         // Null entries stay null, so the array length always matches the list size.
         this.elements[i] = stack == null ? null : stack.copy();
      }

   }
}
