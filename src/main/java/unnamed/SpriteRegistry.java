package unnamed;

public final class SpriteRegistry {
    /**
     * Column 0 must be a Block and column 1 an ItemStack, because register casts them that way.
     */
    private Object[][] entries = new Object[][]{{ResourceTable.ingredientA, new ItemStack(Blocks2.itemA, 9)}, {ResourceTable.ingredientB, new ItemStack(Blocks2.itemB, 9)}, {ResourceTable.ingredientC, new ItemStack(Blocks2.itemC, 9)}, {ResourceTable.ingredientD, new ItemStack(Blocks2.itemD, 9)}, {ResourceTable.ingredientE, new ItemStack(Blocks2.itemE, 9, 4)}, {ResourceTable.ingredientF, new ItemStack(Blocks2.itemF, 9)}, {ResourceTable.ingredientG, new ItemStack(Blocks2.itemG, 9, 0)}, {ResourceTable.ingredientH, new ItemStack(Blocks2.itemH, 9)}};
    private RecipeInput input;
    private RecipeOutput output;
    private RecipeGroup group;
    private RecipeBookEntry bookEntry;

    public final void register(RecipeRegistry2 registry) {
        for(int index = 0; index < this.entries.length; ++index) {
            Block block = (Block)this.entries[index][0];
            ItemStack stack = (ItemStack)this.entries[index][1];
            // Each row gives a pair of recipes. One makes a single block from the stack, and the
            // other turns the block back into the stack.
            registry.addShapedRecipe(new ItemStack(block), new Object[]{StringPool.strings2[759], StringPool.strings2[759], StringPool.strings2[759], Character.valueOf('#'), stack});
            registry.addShapedRecipe(stack, new Object[]{StringTable.ColorTable[830], Character.valueOf('#'), block});
        }

        // The same pair for itemA and itemJ. itemA is also the stack in the first table row.
        registry.addShapedRecipe(new ItemStack(Blocks2.itemA), new Object[]{StringPool.strings2[759], StringPool.strings2[759], StringPool.strings2[759], Character.valueOf('#'), Blocks2.itemJ});
        registry.addShapedRecipe(new ItemStack(Blocks2.itemJ, 9), new Object[]{StringTable.ColorTable[830], Character.valueOf('#'), Blocks2.itemA});
    }
}
