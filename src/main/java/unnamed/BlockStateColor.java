package unnamed;

public final class BlockStateColor extends Item {

    /** The kind of this item. */
    public ArmorMaterial kind;
    
    /** The slot index this item represents. */
    public int slot;
    
    /** The kind's color data entry for this slot. */
    public int blockData;

    public int index;    

    /** The slot and the kind's entry for it, under the names that the mobs read; set once. */
    public int armorType;

    public int protection;
    
    /** Per-slot factors, multiplied with the kind's scale to give the count. */
    private static int[] slotOffsets = new int[]{ 11, 16, 15, 13 };
    
    private static String[] slotNames = new String[] {
		StringConstants.strings[913], StringConstants.strings[914], StringConstants.strings[915], StringConstants.strings[916] };
    
    private ShaderParams shaderParams;
    
    private static String[] nameKeys = new String[] {
        StringConstants.strings[917], StringConstants.strings[918], StringConstants.strings[919], StringConstants.strings[920] };

    private ShaderParams slotShaderParams;

    /** 
     * Registered together with each item of this class in the chest block registry.
     */
    private static Transformer2 targetSelector;
    
    static {
        targetSelector = new TargetSelector2();
    }
    
    /** Constructor. */
    public BlockStateColor(ArmorMaterial kind, int index, int slot) {

        super();
        this.kind = kind;
        this.slot = slot;
        this.index = index;
        this.blockData = kind.colorData[slot];
        this.armorType = slot;
        this.protection = this.blockData;
        // The count is the slot factor times the kind's scale; slot 1 with scale 2 gives 16 * 2 =
        // 32. The slot must be 0 to 3, or this and the line above throw.
        this.count = slotOffsets[slot] * kind.scale;
        this.defaultMaxDamage = 1;
        this.itemProperties = GameObjectType.typedEntry;
        // Every item of this class is registered with the one shared static selector.
        ChestBlock.registry.register(this, targetSelector);
    }
    
    /**
     * Determines if the second stack holds the item matching this kind,
     * or otherwise matches by the default rules.
     */
    @Override
    public final boolean matches(ItemStack stack1, ItemStack stack2) {        
        ArmorMaterial kind = this.kind;
        Item canonical;        
        
        if (kind== ArmorMaterial.GRASS) {
            canonical = GameItems.grassItem;
        } else if (kind== ArmorMaterial.SAND) {
            canonical = GameItems.stoneItem;
        } else if (kind== ArmorMaterial.IRON) {
            canonical = GameItems.woodItem;
        } else if (kind== ArmorMaterial.WOOD) {
            canonical = GameItems.stoneItem;
        } else if (kind== ArmorMaterial.LEAVES) {
            canonical = GameItems.leafItem;
        } else {
            canonical = null;
        }
        
        // Matches when the second stack holds the kind's item or the default rules match. For
        // kinds outside the five listed, canonical is null, so a second stack with no item also
        // matches.
        if (canonical != stack2.item && !super.matches(stack1, stack2)) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int getColorValue() {
    	return this.kind.mapColor;
    }

    /**
     * If the slot for the stack is empty, places a copy of the stack there
     * and clears the original stack.
     */
    @Override
    public final ItemStack onRightClick(ItemStack stack, World world, AbstractLivingEntity inventory) {
        int i = AbstractMob.getIndex(stack);
        // The index from the stack counts from one here; a value of 0 would index slot -1 and
        // throw.
        --i;
        Evaluator oldi = inventory.inventory;

		if (oldi.extraSlots[i] == null) {
        	inventory.setStackInSlot(i, stack.copy());
            // The copy is taken before the count is zeroed, so the placed stack keeps the value.
            // When the slot is occupied, the stack is returned unchanged.
            stack.stackSize = 0;
        }
		
        return stack;
    }

    @Override
    public final ShaderParams getIcon(int pass, int flags) {
        // shaderParams is only set for GRASS in registerIcons, so other kinds return null for
        // flags 1.
        return flags == 1 ? this.shaderParams : super.getIcon(pass, flags);
    }
    
    /**
     * Determines if this item is of the GRASS kind.
     */
    @Override
    public final boolean isSpecial() {
        if (this.kind== ArmorMaterial.GRASS) {
            return true;
        } else {
            return false;
        }
    }

    public final int getMapColor(ItemStack stack) {
        if (this.kind!= ArmorMaterial.GRASS) {
            // A negative result is turned into white by getColorMultiplier.
            return -1;
        } else {
            CompoundTag NBT = stack.tagCompound;

            if (NBT == null) {
                return 10511680;
            } else {
                CompoundTag subNBT = NBT.getCompoundTag(StringConstants3.stringTable[830]);

                // Type 3 is the id IntTag2 reports, so only an int entry is read; anything else
                // falls back to the default color.
                if (subNBT != null && subNBT.hasTagOfType(LiteralStrings.strings[313], 3)) {
                    return subNBT.getInt(LiteralStrings.strings[313]);
                } else {
                    return 10511680;
                }
            }
        }
    }

    /**
     * From the specified stack and pass, determine the item color.
     */
    @Override
    public final int getColorMultiplier(ItemStack stack, int pass) {
        if (pass > 0) {
            // 16777215 is 0xFFFFFF, a multiplier that leaves every channel unchanged. Only pass 0
            // is tinted.
            return 16777215;
        } else {
            int word = this.getMapColor(stack);

            if (word < 0) {
                word = 16777215;
            }

            return word;
        }
    }

    /**
     * Registers the icons of this item.
     */
    @Override
    public final void registerIcons(IconRegister iconRegister) {
        super.registerIcons(iconRegister);

        if (this.kind== ArmorMaterial.GRASS) {
            this.shaderParams = iconRegister.registerIcon(slotNames[this.slot]);
        }
        
        // This is registered for every kind; getShaderParamsFor returns null until the slot items
        // have registered their icons.
        this.slotShaderParams = iconRegister.registerIcon(nameKeys[this.slot]);
    }

    /**
     * Gets the slot shader params of the item for the given slot index.
     */
    public final static ShaderParams getShaderParamsFor(int index) {
    	switch (index) {
	    	case 0: return GameItems.firstSlotItem.slotShaderParams;
	    	case 1: return GameItems.secondSlotItem.slotShaderParams;
	    	case 2: return GameItems.thirdSlotItem.slotShaderParams;
	    	case 3: return GameItems.fourthSlotItem.slotShaderParams;
	    	// Any index outside 0 to 3 gives null.
	    	default: return null;
    	}
    }
}
