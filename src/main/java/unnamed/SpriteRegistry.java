/*
 * Registers paired recipes for a fixed table. Each table row holds a block and a stack of nine
 * items. For each row, one recipe makes the block from that stack, using a pattern string given
 * three times with '#' bound to the stack. A second recipe turns the block back into the stack,
 * using another pattern. A final pair does the same outside the table, between itemA and nine
 * itemJ.
 */
package unnamed;

public final class SpriteRegistry {
    /**
     * Column 0 of each row must be a Block and column 1 an ItemStack; two stacks pass a third
     * constructor argument.
     */
    private Object[][] entries = new Object[][]{{ResourceTable.ingredientA, new ItemStack(GameItems.itemA, 9)}, {ResourceTable.ingredientB, new ItemStack(GameItems.itemB, 9)}, {ResourceTable.ingredientC, new ItemStack(GameItems.itemC, 9)}, {ResourceTable.ingredientD, new ItemStack(GameItems.itemD, 9)}, {ResourceTable.ingredientE, new ItemStack(GameItems.itemE, 9, 4)}, {ResourceTable.ingredientF, new ItemStack(GameItems.itemF, 9)}, {ResourceTable.ingredientG, new ItemStack(GameItems.itemG, 9, 0)}, {ResourceTable.ingredientH, new ItemStack(GameItems.itemH, 9)}};

    public final void register(RecipeRegistry2 registry) {
        for(int index = 0; index < this.entries.length; ++index) {
            // These casts throw ClassCastException if a row's columns hold other types.
            Block block = (Block)this.entries[index][0];
            ItemStack stack = (ItemStack)this.entries[index][1];
            registry.addShapedRecipe(new ItemStack(block), new Object[]{LangStrings.strings[759], LangStrings.strings[759], LangStrings.strings[759], Character.valueOf('#'), stack});
            registry.addShapedRecipe(stack, new Object[]{LiteralStrings.strings[830], Character.valueOf('#'), block});
        }

        // This recipe outputs a single itemA, while its reverse below yields nine itemJ.
        registry.addShapedRecipe(new ItemStack(GameItems.itemA), new Object[]{LangStrings.strings[759], LangStrings.strings[759], LangStrings.strings[759], Character.valueOf('#'), GameItems.itemJ});
        registry.addShapedRecipe(new ItemStack(GameItems.itemJ, 9), new Object[]{LiteralStrings.strings[830], Character.valueOf('#'), GameItems.itemA});
    }
}
