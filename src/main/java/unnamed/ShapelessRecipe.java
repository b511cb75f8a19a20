/*
 * Matches an order-free recipe against a 3x3 crafting grid. Each occupied slot must use up one
 * matching ingredient from a working copy of the list. The match succeeds only if every ingredient
 * was used. The width reported is the ingredient count, and each result made is a copy of the
 * stored output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShapelessRecipe implements DrawTarget {
    private ItemStack output;
    private List ingredients;

    @Override
    public final int getWidth() {
        return ingredients.size();
    }

    public ShapelessRecipe(ItemStack output, List ingredients) {
        this.output = output;
        this.ingredients = ingredients;
    }

    @Override
    public final ItemStack getView() {
        return output;
    }

    @Override
    public final boolean bindLayer(ItemContainer2 grid, World world) {
        // The working copy lets matches be removed without changing the recipe's own list.
        ArrayList remaining = new ArrayList<>(ingredients);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                ItemStack stack;
                if ((stack = grid.getSlot(column, row)) != null) {
                    int found = 0;
                    for (ItemStack candidate : (ArrayList<ItemStack>) remaining) {
                        if (stack.item != candidate.item) {
                            continue;
                        }
                        // 32767 in an ingredient matches any metadata
                        if (candidate.damage != 32767) {
                            if (stack.damage != candidate.damage) {
                                continue;
                            }
                        }
                        found = 1;
                        // Removing the candidate stops one ingredient from matching two slots. For
                        // example, ingredients [A, A] against three A slots fail at the third. The
                        // break right after stops iteration over the changed list.
                        remaining.remove(candidate);
                        break;
                    }
                    if (found == 0) {
                        return false;
                    }
                }
            }
        }
        // Empty slots are skipped, so ingredients left over here mean the grid held too few items,
        // such as two of three.
        return remaining.isEmpty();
    }

    @Override
    public final ItemStack createView(ItemContainer2 grid) {
        return output.copy();
    }
}
