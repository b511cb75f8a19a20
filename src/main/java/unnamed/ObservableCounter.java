package unnamed;

import java.util.Comparator;

public class ObservableCounter {
   private Anchor anchor;
   private ArrayIterator owner;
   public String label;
   private CounterRegistry priority;
   public int value;
   public CounterGroup holder;
   public static Comparator COMPARATOR = new CounterComparator();

   public ObservableCounter(CounterRegistry registry, CounterGroup group, String label) {
      this.priority = registry;
      this.holder = group;
      this.label = label;
   }

   public final void increment() {
      CounterGroup group = this.holder;
      if(group.criteria.isReadOnly()) {
         throw new IllegalStateException(LangStrings.strings[596]);
      } else {
         this.add(1);
      }
   }

   public final void add(int i) {
      CounterGroup group = this.holder;
      if(group.criteria.isReadOnly()) {
         throw new IllegalStateException(LangStrings.strings[596]);
      } else {
         // int addition wraps, e.g. Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
         this.setValue(this.value + i);
      }
   }

   /**
    * Skips the read-only check that add and increment do. The registry is told only on a real
    * change, so add(0) reports nothing.
    */
   public final void setValue(int newValue) {
      int oldValue = this.value;
      this.value = newValue;
      if(oldValue != newValue) {
         this.priority.add(this);
      }

   }
}
