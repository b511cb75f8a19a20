package unnamed;

/**
 * One of the recipe groups that RecipeRegistry2 runs when it is built. The code does not say which
 * recipes this group adds, so it adds none.
 */
public class WorldGenContext {
    public static void addRecipes(RecipeRegistry2 registry) {
    }
}
