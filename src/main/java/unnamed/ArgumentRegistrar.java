/*
 * Registers a fixed set of shaped crafting recipes with the given registry. Each call passes the
 * result stack, then the pattern rows taken from shared string tables, then pairs of a key
 * character and the ingredient that character stands for.
 */
package unnamed;

public final class ArgumentRegistrar {
    private LootTable2 lexer;
    private DeferredOutputStream handler;

    /**
     * Holds no state, so each call adds the same sixteen recipes again; whether a second call
     * duplicates them depends on the registry.
     */
    public static void registerAll(RecipeRegistry2 registry) {
        // Three pattern rows come first, then '#' mapped to planks; the crafting table below uses
        // only two rows.
        registry.addShapedRecipe(new ItemStack(ResourceTable.chest),
                LangStrings.strings[759], LangStrings.strings[767],
                LangStrings.strings[759], '#', ResourceTable.planks);
        // A single pattern row with two keys: '#' is the chest and '-' is the tripwire hook.
        registry.addShapedRecipe(new ItemStack(ResourceTable.trappedChest),
                StringConstants2.strings[55], '#', ResourceTable.chest, '-',
                ResourceTable.tripwireHook);
        registry.addShapedRecipe(new ItemStack(ResourceTable.enderChest),
                LangStrings.strings[759], StringConstants2.strings[56],
                LangStrings.strings[759], '#',
                ResourceTable.obsidian, 'E',
                GameItems.enderEye);
        registry.addShapedRecipe(new ItemStack(ResourceTable.furnace),
                LangStrings.strings[759], LangStrings.strings[767],
                LangStrings.strings[759], '#',
                ResourceTable.cobblestone);
        registry.addShapedRecipe(new ItemStack(ResourceTable.craftingTable),
                LangStrings.strings[765], LangStrings.strings[765], '#',
                ResourceTable.planks);
        // Here the ingredient is an ItemStack built with two extra numbers rather than a bare
        // block, unlike the plain ingredients above.
        registry.addShapedRecipe(new ItemStack(ResourceTable.sandstone),
                LangStrings.strings[765], LangStrings.strings[765], '#',
                new ItemStack(ResourceTable.sand, 1, 0));
        // The sandstone block is the ingredient of its own recipe, and the result stack carries
        // the numbers 4 and 2.
        registry.addShapedRecipe(new ItemStack(ResourceTable.sandstone, 4, 2),
                LangStrings.strings[765], LangStrings.strings[765], '#',
                ResourceTable.sandstone);
        registry.addShapedRecipe(new ItemStack(ResourceTable.sandstone, 1, 1),
                LiteralStrings.strings[830], LiteralStrings.strings[830], '#',
                new ItemStack(ResourceTable.stoneSlab, 1, 1));
        registry.addShapedRecipe(new ItemStack(ResourceTable.quartzBlock, 1, 1),
                LiteralStrings.strings[830], LiteralStrings.strings[830], '#',
                new ItemStack(ResourceTable.stoneSlab, 1, 7));
        registry.addShapedRecipe(new ItemStack(ResourceTable.quartzBlock, 2, 2),
                LiteralStrings.strings[830], LiteralStrings.strings[830], '#',
                new ItemStack(ResourceTable.quartzBlock, 1, 0));
        // The result stacks here carry a second number, 4 for stone brick and 16 for bars and
        // panes, where the earlier results pass only the block.
        registry.addShapedRecipe(new ItemStack(ResourceTable.stoneBrick, 4),
                LangStrings.strings[765], LangStrings.strings[765], '#',
                ResourceTable.stone);
        registry.addShapedRecipe(new ItemStack(ResourceTable.ironBars, 16),
                LangStrings.strings[759], LangStrings.strings[759], '#',
                GameItems.ironIngot);
        registry.addShapedRecipe(new ItemStack(ResourceTable.glassPane, 16),
                LangStrings.strings[759], LangStrings.strings[759], '#',
                ResourceTable.glass);
        // Three rows with two keys: 'R' is redstone and 'G' is glowstone.
        registry.addShapedRecipe(new ItemStack(ResourceTable.redstoneLamp, 1),
                StringConstants2.strings[57], StringConstants2.strings[58],
                StringConstants2.strings[57], 'R',
                GameItems.redstone, 'G',
                ResourceTable.glowstone);
        // Three keys: 'G' glass, 'S' nether star, 'O' obsidian; the first row comes from
        // LangStrings and the other two from StringConstants2.
        registry.addShapedRecipe(new ItemStack(ResourceTable.beacon, 1),
                LangStrings.strings[793], StringConstants2.strings[59],
                StringConstants2.strings[60], 'G',
                ResourceTable.glass, 'S',
                GameItems.netherStar, 'O',
                ResourceTable.obsidian);
        registry.addShapedRecipe(new ItemStack(ResourceTable.netherBrick, 1),
                StringConstants2.strings[61], StringConstants2.strings[61],
                'N', GameItems.netherBrick);
    }
}
