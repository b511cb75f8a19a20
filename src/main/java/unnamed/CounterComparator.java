package unnamed;

import java.util.Comparator;

/**
 * Orders scores by value, lowest first; the sidebar stacks its rows upward from the first, so the
 * highest score ends on top.
 */
public final class CounterComparator implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      return Integer.compare(((ObservableCounter)a).value, ((ObservableCounter)b).value);
   }
}
