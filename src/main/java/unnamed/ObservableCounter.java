/*
 * Integer score linked to a notifier group and a registry: increment and add throw
 * IllegalStateException when the group's holder is read-only, and every actual change of value is
 * reported to the registry.
 */
package unnamed;

import java.util.Comparator;

public class ObservableCounter {
   private Anchor anchor;
   public String label;
   private ItemRegistry2 priority;
   public int value;
   public ValueNotifier holder;
   // the holder, under the name that the player's health update reads
   public ValueNotifier objective;
   public static Comparator COMPARATOR = new CounterComparator();

   public ObservableCounter(ItemRegistry2 registry, ValueNotifier group, String label) {
      this.priority = registry;
      this.holder = group;
      this.objective = group;
      this.label = label;
   }

   public final void setScore(int newValue) {
      // setScore goes straight to setValue, so it skips the read-only check.
      this.setValue(newValue);
   }

   public final void incrementScore() {
      this.increment();
   }

   public final void increment() {
      ValueNotifier group = this.holder;
      if(group.holder.isReadOnly()) {
         throw new IllegalStateException(LangStrings.strings[596]);
      } else {
         this.add(1);
      }
   }

   public final void add(int i) {
      ValueNotifier group = this.holder;
      if(group.holder.isReadOnly()) {
         throw new IllegalStateException(LangStrings.strings[596]);
      } else {
         this.setValue(this.value + i);
      }
   }

   public final void setValue(int newValue) {
      int oldValue = this.value;
      this.value = newValue;
      // Only a real change notifies the registry; setting the same value again sends nothing.
      if(oldValue != newValue) {
         this.priority.onBindingAdded(this);
      }

   }
}
