/*
 * Registers a fixed set of crafting recipes on the given registry in one static call. Shapeless
 * recipes pass an output stack followed by its ingredients. Shaped recipes pass the output, one or
 * more pattern rows taken from string tables, then pairs of a pattern character and the ingredient
 * it stands for.
 */
package unnamed;

public final class RecipeRegistrar {
	public static void registerRecipes(RecipeRegistry2 registry) {
		registry.addShapeless(
			new ItemStack(GameItems.mushroomStew),
			Blocks.brownMushroom,
			Blocks.redMushroom,
			GameItems.bowl
		);
		
		// Yields 8 cookies; 'X' is a dye stack of size 1 with metadata 3.
		registry.addShapedRecipe(new ItemStack(GameItems.cookie, 8), LangStrings.strings[761],
				'X', new ItemStack(GameItems.dye, 1, 3), '#', GameItems.wheat);
		
		// Three pattern rows taken from the same string entry, all keyed by 'M' for melon.
		registry.addShapedRecipe(new ItemStack(Blocks.melonBlock), StringConstants.strings[450],
				StringConstants.strings[450], StringConstants.strings[450], 'M', GameItems.melon);
		
		registry.addShapedRecipe(new ItemStack(GameItems.melonSeeds), LangStrings.strings[134],
				'M', GameItems.melon);
		
		// Shares its pattern entry with the melon-seed recipe, but 'M' maps to a pumpkin block and
		// the output count is 4.
		registry.addShapedRecipe(new ItemStack(GameItems.pumpkinSeeds, 4), LangStrings.strings[134],
				'M', Blocks.pumpkin);
		
		registry.addShapeless(
			new ItemStack(GameItems.pumpkinPie),
			Blocks.pumpkin,
			GameItems.sugar,
			GameItems.egg
		);
		
		registry.addShapeless(
			new ItemStack(GameItems.fermentedSpiderEye),
			GameItems.spiderEye,
			Blocks.brownMushroom,
			GameItems.sugar
		);
		
		// One blaze rod gives a stack of 2 powder.
		registry.addShapeless(new ItemStack(GameItems.blazePowder, 2), GameItems.blazeRod);
		registry.addShapeless(new ItemStack(GameItems.magmaCream), 
			GameItems.blazePowder,
			GameItems.slimeBall
		);
	}
}
