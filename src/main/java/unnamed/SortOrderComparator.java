/*
 * Sorts DrawTarget objects so that ShapePattern entries come before ShapelessRecipe entries, and
 * otherwise places higher getSortOrder values first.
 */
package unnamed;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second){
    DrawTarget firstItem  = (DrawTarget)first;
    DrawTarget secondItem = (DrawTarget)second;
    DrawTarget firstCopy = firstItem;
    if(firstCopy instanceof ShapelessRecipe && secondItem instanceof ShapePattern) {
      return 1;
    }
    if(secondItem instanceof ShapelessRecipe && firstCopy instanceof ShapePattern) {
      return -1;
    }
    // Descending order: with sort orders 5 and 3 as first and second, this returns -1, so 5 sorts
    // first.
    if(secondItem.getSortOrder() < firstCopy.getSortOrder()) {
      return -1;
    }
    return secondItem.getSortOrder() > firstCopy.getSortOrder() ? 1 : 0;
  }

  public SortOrderComparator(RecipeRegistry2 registry){
  }
}
