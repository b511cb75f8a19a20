/*
 * Registers shaped crafting recipes with the given registry: one for each material and result
 * column pair in the table, then two fixed recipes.
 */
package unnamed;

public final class RecipeRegistry {
	private String[][] symbolRows = new String[][] { { LangStrings.strings[118], LangStrings.strings[118], LiteralStrings.strings[830] } };
	private Object[][] recipeTable = new Object[][] { { Blocks.logBlock, Blocks.plankBlock, GameItems.planksItem, GameItems.sticksItem, GameItems.torchItem }, { GameItems.woodPickaxe, GameItems.woodAxe, GameItems.woodShovel, GameItems.woodHoe, GameItems.woodSword } };
	private AbstractLabelledEntry woodKeys;
	private LightPropagator toolKeys;
	private ChatSession blockKeys;
	private SlotBarTexture itemKeys;

	public final void addRecipes(RecipeRegistry2 registry) {
		// the first row holds the materials, each further row the results built from the material in the same column
		for (int column = 0; column < this.recipeTable[0].length; ++column) {
			Object material = this.recipeTable[0][column];

			// The result in row row + 1 uses pattern symbolRows[row]; with two table rows only row
			// 0 runs, so column 0 pairs logBlock with woodPickaxe.
			for (int row = 0; row < this.recipeTable.length - 1; ++row) {
				Item result = (Item) this.recipeTable[row + 1][column];
				// In the pattern '#' stands for a stick and 'X' for the column's material.
				registry.addShapedRecipe(new ItemStack(result), this.symbolRows[row], '#', GameItems.stickItem, 'X', material);
			}
		}

		registry.addShapedRecipe(new ItemStack(GameItems.resultItem, 1), LangStrings.strings[781], LangStrings.strings[782], LangStrings.strings[781], 'X', GameItems.ingotItem, '#', GameItems.stickItem);

		// This recipe yields a stack of four.
		ItemStack bundleStack = new ItemStack(GameItems.bundleItem, 4);
		registry.addShapedRecipe(bundleStack, LangStrings.strings[118], LiteralStrings.strings[830], LiteralStrings.strings[458], 'Y', GameItems.ironItem, 'X', GameItems.cobbleItem, '#', GameItems.stickItem);
	}
}
