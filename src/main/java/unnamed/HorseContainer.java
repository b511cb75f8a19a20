package unnamed;

public class HorseContainer extends SlotContainer {
	
	private StateSource stateSource;
	private FlaggedTag flaggedTag;
	private FacingParser facingParser;
	private IndexedSupplier indexedSupplier;
	private DynamicTexture dynamicTexture;
	private GeneratedStructureStart generatedStructureStart;
	private SettingsHolder settingsHolder;
	private StringValue stringValue;
	
	public final void clearDragItem(final AbstractLivingEntity playerIn) {
		super.clearDragItem(playerIn);
		this.stateSource.reset();
	}
	
	/**
	 * Slot list order: 0 and 1 are the two special slots. When flag 8 is set, 15 container slots
	 * follow (3 rows of 5, container indices 2 to 16). Then come 27 player slots (indices 9 to 35)
	 * and the 9 hotbar slots (0 to 8). getSlotStack depends on this order.
	 */
	public HorseContainer(final StateSource containerPlayer, final StateSource containerBeacon1, final FlaggedTag getBeaconIn) {
		super();
		this.stateSource = containerBeacon1;
		this.flaggedTag = getBeaconIn;
		containerBeacon1.tick();
		this.addSlot(new ProtectedBlockRule(this, containerBeacon1, 0, 8, 18));
		this.addSlot(new FilteredSlot(this, containerBeacon1, 1, 8, 36, getBeaconIn));
		if(getBeaconIn.hasFlag(8)) {
			for(int l = 0; l < 3; ++l) {
                for(int k1 = 0; k1 < 5; ++k1) {
                    this.addSlot(new TileState(containerBeacon1, 2 + k1 + l * 5, 80 + k1 * 18, 18 + l * 18));
                }
            }
		}
		for(int i1 = 0; i1 < 3; ++i1) {
            for(int k = 0; k < 9; ++k) {
                // Rows sit at y 84, 102 and 120, since 102 + row * 18 - 18 gives those values.
                this.addSlot(new TileState(containerPlayer, k + i1 * 9 + 9, 8 + k * 18, 102 + i1 * 18 + -18));
            }
        }
        for(int j1 = 0; j1 < 9; ++j1) {
            this.addSlot(new TileState(containerPlayer, j1, 8 + j1 * 18, 142));
        }
	}
	
	public final ItemStack getSlotStack(final AbstractLivingEntity playerIn,
			final int index) {
		ItemStack result = null;
        TileState slot;
        // Returns a copy of the stack as it was before the move, or null when nothing could be
        // merged.
        if((slot = (TileState)this.slots.get(index)) != null && slot.hasStack()) {
            final ItemStack stack;
            result = (stack = slot.getStack()).copy();
            // Stacks from the container side go into the player slots, filled from the end.
            if(index < this.stateSource.getHeight()) {
                if(!this.mergeItemStack(stack, this.stateSource.getHeight(), this.slots.size(), true)) {
                	return null;
                }
            }
            else if(this.getSlot(1).canPlace(stack) && !this.getSlot(1).hasStack()) {
                if(!this.mergeItemStack(stack, 1, 2, false)) {
                	return null;
                }
            }
            else if(this.getSlot(0).canPlace(stack)) {
                if(!this.mergeItemStack(stack, 0, 1, false)) {
                	return null;
                }
            }
            else if(this.stateSource.getHeight() <= 2 || !this.mergeItemStack(stack, 2, this.stateSource.getHeight(), false)) {
                return null;
            }
            // a count reaching 0 means the whole stack moved, so the slot is emptied.
            if(stack.stackSize == 0) {
                slot.setStack(null);
            }
            else {
                slot.onSlotChanged();
            }
        }
        return result;
	}

	public final boolean canInteract(final AbstractLivingEntity playerIn) {
		// All three checks must pass: a matching container, a live flaggedTag, and a distance
		// under 8.
		if(this.stateSource.matches(playerIn)) {
			if(!this.flaggedTag.isAlive()) {
				return false;
			}
			else if(this.flaggedTag.distanceTo(playerIn) < 8.0f) {
				return true;
			}
		}
		return false;
	}

}
