package unnamed;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second){
    SortableItem firstItem  = (SortableItem)first;
    SortableItem secondItem = (SortableItem)second;
    SortableItem firstCopy = firstItem;
    if(firstCopy instanceof PriorityItem && secondItem instanceof NormalItem) {
      return 1;
    }
    if(secondItem instanceof PriorityItem && firstCopy instanceof NormalItem) {
      return -1;
    }
    if(secondItem.getSortOrder() < firstCopy.getSortOrder()) {
      return -1;
    }
    return secondItem.getSortOrder() > firstCopy.getSortOrder() ? 1 : 0;
  }

  public SortOrderComparator(RecipeRegistry2 registry){
  }
}
