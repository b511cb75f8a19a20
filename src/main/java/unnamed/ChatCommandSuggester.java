package unnamed;

import java.util.List;

/**
 * An item whose tag holds a name of up to 16 characters and a second text entry.
 */
public final class ChatCommandSuggester extends Item {
	private SmoothingFilter prefix;
    private FileTreeNode handler;
    
    
	@Override
	public final boolean acceptsAll(ItemStack stack) {
		// Every stack is accepted, regardless of its tag contents.
		return true;
	}

	@Override
	public final String describe(ItemStack stack) {
		CompoundTag compound;
		String commandName;

		// Stacks without a tag or with an empty name fall back to the superclass description.
		if (stack.hasTagCompound() && !RomanNumerals.isEmpty(commandName = (compound = stack.tagCompound).getString(ConstantStrings.stringPool[363]))) {
			return commandName;
		}

		return super.describe(stack);
	}
	
	   @Override
	    public final ItemStack processArgs(ItemStack stack, World world, AbstractLivingEntity player) {
	        player.onItemProcessed(stack);
	        return stack;
	    }

	    /**
	     * allows items to add custom lines of information to the mouseover description
	     */
	    @Override
	    public final void addSuggestions(ItemStack stack, AbstractLivingEntity player, List displayList, boolean advancedTooltips) {
			CompoundTag compound;
			String commandBody;
	    	
	        // Add the formatted entry to the list if the tag holds one.
	        if (stack.hasTagCompound() && !RomanNumerals.isEmpty(commandBody = (compound = stack.tagCompound).getString(ConstantStrings.stringPool[364]))) {
	            // A line is added only when the second entry is non-empty. Otherwise the list is
	            // left unchanged.
	            displayList.add(ChatColor.prefix + Resources.decodeArgs(ConstantStrings.stringPool[365], commandBody));
	        }
	    }

	public ChatCommandSuggester() {
		super();
		int maxStackSize = 1;
		this.defaultMaxDamage = maxStackSize;
	}

	/**
	 * 
	 * Returns whether or not this compound tag holds valid contents for this item.
	 *
	 * @param compound
	 * 		The tag being checked
	 *
	 * @return Whether the tag is valid
	 */
	public static boolean isValidCommand(CompoundTag compound) {
		String commandString;

		if (!NameListValidator.isValidNameList(compound)) {
			return false;
		} else if (!compound.hasTag(ConstantStrings.stringPool[363], 8)) {
			return false;
		}

		// The name must be at most 16 characters, and the second entry must also be present as a
		// string tag.
		if ((commandString = compound.getString(ConstantStrings.stringPool[363])) == null || commandString.length() > 16 || !compound.hasTag(ConstantStrings.stringPool[364], 8)) {
			return false;
		}
		return true;
	}

}
