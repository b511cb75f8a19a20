/*
 * A slot that takes one matching item. It checks the item's slot value against this slot's index,
 * or allows the two fixed items only at index 0.
 */
package unnamed;

public final class TypedSlot extends TileState {
    private int stackLimit;

    @Override
    public final boolean canAccept(ItemStack itemStack) {
	if(itemStack == null) {
	    return false;
	} else {
	    if(itemStack.item instanceof BlockStateColor) {
		// The item's slot value must equal the index passed to the constructor.
		if(((BlockStateColor)itemStack.item).slot != this.stackLimit) {
		    return false;
		}
	    } else {
		// Any other item must be the accepted block or the accepted item, and fits only the slot
		// at index 0.
		if(itemStack.item != Item.getItemFromBlock(Blocks.acceptedBlock) && itemStack.item != GameItems.acceptedItem) {
		    return false;
		}

		if(this.stackLimit != 0) {
		    return false;
		}
	    }

	    return true;
	}
    }

    @Override
    public final int getSlotStackLimit() {
	return 1;
    }

    public TypedSlot(PlayerContainer playerContainer, StateSource iInventory, int slotIndex, int x, int y, int zIndex) {
	super(iInventory, slotIndex, x, y);
	this.stackLimit = zIndex;
    }

    @Override
    public final ShaderParams getBackgroundIcon() {
	return BlockStateColor.getShaderParamsFor(this.stackLimit);
    }
}
