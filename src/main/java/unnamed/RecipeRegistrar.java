package unnamed;

public final class RecipeRegistrar {
	public static void registerRecipes(RecipeRegistry2 registry) {
		registry.addShapeless(
			new ItemStack(Blocks2.mushroomStew),
			Blocks.brownMushroom,
			Blocks.redMushroom,
			Blocks2.bowl
		);
		
		// Yields eight cookies from one crafting.
		registry.addShapedRecipe(new ItemStack(Blocks2.cookie, 8), LangStrings.strings[761],
				'X', new ItemStack(Blocks2.dye, 1, 3), '#', Blocks2.wheat);
		
		// The same pattern row is passed three times, giving three identical rows filled with
		// melon.
		registry.addShapedRecipe(new ItemStack(Blocks.melonBlock), LabelStringPool.strings[450],
				LabelStringPool.strings[450], LabelStringPool.strings[450], 'M', Blocks2.melon);
		
		registry.addShapedRecipe(new ItemStack(Blocks2.melonSeeds), LangStrings.strings[134],
				'M', Blocks2.melon);
		
		// Same pattern string as the melon seeds recipe, but four seeds come from one pumpkin.
		registry.addShapedRecipe(new ItemStack(Blocks2.pumpkinSeeds, 4), LangStrings.strings[134],
				'M', Blocks.pumpkin);
		
		registry.addShapeless(
			new ItemStack(Blocks2.pumpkinPie),
			Blocks.pumpkin,
			Blocks2.sugar,
			Blocks2.egg
		);
		
		registry.addShapeless(
			new ItemStack(Blocks2.fermentedSpiderEye),
			Blocks2.spiderEye,
			Blocks.brownMushroom,
			Blocks2.sugar
		);
		
		registry.addShapeless(new ItemStack(Blocks2.blazePowder, 2), Blocks2.blazeRod);
		registry.addShapeless(new ItemStack(Blocks2.magmaCream), 
			Blocks2.blazePowder,
			Blocks2.slimeBall
		);
	}
}
