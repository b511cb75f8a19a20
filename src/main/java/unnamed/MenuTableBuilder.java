/*
 * Registers stick-handled tool-style shaped recipes from two fixed tables, then one anvil recipe.
 * Row 0 of entries gives a crafting material for each column. Each later row gives the output
 * item, and its pattern comes from labels[row-1].
 */
package unnamed;

public final class MenuTableBuilder {

	
	private String[][] labels = {
			{ LangStrings.strings[544], LangStrings.strings[772], LangStrings.strings[772] },
			{ LangStrings.strings[118], LiteralStrings.strings[830], LiteralStrings.strings[830] },
			{ StringConstants.strings[388], StringConstants.strings[389], StringTable8.strings[815] },
			{ StringConstants.strings[388], StringTable8.strings[815], StringTable8.strings[815] } };

	private Object[][] entries = {
			{ Blocks.planks, Blocks.stone, GameItems.ironIngot, GameItems.goldIngot, 
				GameItems.diamond },
			{ GameItems.leather, GameItems.feather, GameItems.string, GameItems.bone, 
				GameItems.gunpowder },
			{ GameItems.coal, GameItems.redstone, GameItems.glowstone, GameItems.quartz, 
				GameItems.emerald },
			{ GameItems.apple, GameItems.bread, GameItems.porkchop, GameItems.cookie, 
				GameItems.melon },
			{ GameItems.pumpkin, GameItems.cake, GameItems.bucket, GameItems.compass, 
				GameItems.clock } };
	
	public final void populate(RecipeRegistry2 registry) {

		// There is one pass per material in row 0, five in all. Each later row must have at least
		// as many columns as row 0.
		for (int column = 0; column < entries[0].length; column++) {
			final Object ingredient = entries[0][column];
			// There are four output rows per material, so 20 recipes in all. For example, with
			// column 0 and row 0, the output is Blocks.stone, the pattern is labels[0], '#' is the
			// stick and 'X' is planks. Each output entry is cast to Item.
			for (int row = 0; row < entries.length - 1; row++) 
				registry.addShapedRecipe(
					new ItemStack((Item) entries[row + 1][column]), 
					labels[row], 
					'#', GameItems.stick, 
					'X', ingredient);
		}
		// The anvil uses two pattern strings, with '#' bound to iron ingots and no stick.
		registry.addShapedRecipe(new ItemStack(GameItems.anvil), 
				StringTable8.strings[815], 
				LangStrings.strings[783], 
				'#', GameItems.ironIngot);
	}
}
