package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ItemStackTest {
    @Test
    public void writtenStackReadsBackEqual() {
        ItemStack stack = new ItemStack(ItemFixture.item(ItemFixture.SUBTYPED), 5, 3).setDisplayName("name");
        ItemStack read = ItemStack.loadItemStackFromNBT(stack.writeToNBT(new CompoundTag()));
        assertTrue(ItemStack.areItemStacksEqual(stack, read));
        assertEquals("name", read.getDisplayName());
    }

    @Test
    public void unknownItemIdReadsNull() {
        CompoundTag tag = new ItemStack(ItemFixture.item(ItemFixture.PLAIN), 2).writeToNBT(new CompoundTag());
        tag.putShort(LiteralStrings.strings[347], (short) 4000);
        assertNull(ItemStack.loadItemStackFromNBT(tag));
    }

    @Test
    public void negativeDamageReadsAsZero() {
        CompoundTag tag = new ItemStack(ItemFixture.item(ItemFixture.PLAIN), 2).writeToNBT(new CompoundTag());
        tag.putShort(StringTable6.strings[811], (short) -4);
        assertEquals(0, ItemStack.loadItemStackFromNBT(tag).damage);
    }

    @Test
    public void splitTakesAmountAndCopiesTag() {
        ItemStack stack = new ItemStack(ItemFixture.item(ItemFixture.PLAIN), 5).setDisplayName("a");
        ItemStack split = stack.split(2);
        split.setDisplayName("b");
        assertEquals(2, split.stackSize);
        assertEquals(3, stack.stackSize);
        assertEquals("a", stack.getDisplayName());
    }
}
