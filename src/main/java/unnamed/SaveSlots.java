/*
 * Holds four strings for a block entity, saved to and loaded from NBT under four consecutive
 * StringTable6 keys and sent to clients through an update packet. A fresh instance starts with
 * every entry set to the same default string, no selection (-1) and enabled set to true.
 */
package unnamed;

public class SaveSlots extends TileEntityBase
{
    private TextureLayer parentMenu;
    public Entity activeSlot;
    public boolean enabled;
    public int selectedIndex;
    public String[] slotNames;
    private TableModelBridge renderer;

    public SaveSlots() {
        slotNames = new String[] { LiteralStrings.strings[139], LiteralStrings.strings[139], LiteralStrings.strings[139], LiteralStrings.strings[139] };
        selectedIndex = -1;
        enabled = true;
    }

    // The sign's block, under the name that the edit screen and the renderer call
    public final Block getBlock() {
        return this.getBlockType();
    }

    @Override
    public final void readFromNbt(final CompoundTag tag) {
        // Loading always leaves enabled false, whatever it was before.
        enabled = false;
        super.readFromNbt(tag);
        for (int i = 0; i < 4; ++i) {
            // each slot under the key that writeToNbt writes it by
            slotNames[i] = tag.getString(StringTable6.strings[241 + i]);
            // names are capped at 15 characters
            if (slotNames[i].length() > 15) {
                final String[] slotNames = this.slotNames;
                // For example a 20-character name keeps its first 15 characters.
                slotNames[i] = slotNames[i].substring(0, 15);
            }
        }
    }

    @Override
    public final void writeToNbt(final CompoundTag tag) {
        super.writeToNbt(tag);
        tag.setString(StringTable6.strings[241], slotNames[0]);
        tag.setString(StringTable6.strings[242], slotNames[1]);
        tag.setString(StringTable6.strings[243], slotNames[2]);
        tag.setString(StringTable6.strings[244], slotNames[3]);
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        // Disabling also drops activeSlot; enabling leaves it as it was.
        if (!enabled) {
            this.activeSlot = null;
        }
    }

    @Override
    public final Packet getUpdatePacket() {
        final String[] array = new String[4];
        // The packet gets its own copy, so later changes to slotNames do not alter the array it
        // carries.
        System.arraycopy(this.slotNames, 0, array, 0, 4);
        return new PageData(this.posX, this.posY, this.posZ, array);
    }
}
