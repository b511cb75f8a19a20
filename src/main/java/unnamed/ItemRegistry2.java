/*
 * Keeps a registry of named entries with alias names, of bindings grouped by category and looked
 * up by name, of three slots that each hold one binding, and of per-channel maps from a binding to
 * a counter object. Entries and aliases are linked both ways: the aliases map points an alias at
 * its entry, and the entry's height collection lists its aliases, so the add and remove paths
 * update both sides. Most mutating methods end by calling an overridable hook, and several hooks
 * forward to a second, empty hook. The long run of one-line members at the end forward to the core
 * methods under other names.
 */
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemRegistry2 {
   /**
    * Channel name to a map from ValueNotifier to its ObservableCounter; the constructor points
    * scoreMap and scores at this same map.
    */
   public Map channels;
   /**
    * Three slots; the constructor makes children, slots and displaySlots refer to this same array,
    * so a write through setChild shows under every name.
    */
   public ValueNotifier[] chars;
   /**
    * Binding name to binding, filled by bind; a second bind with the same name replaces the
    * earlier entry here.
    */
   private Map listeners = new HashMap();
   /**
    * Alias name to the entry it belongs to; the entry's height collection holds the reverse side.
    */
   private Map aliases;
   private Map bindingsByCategory = new HashMap();
   /**
    * Entry name to entry, filled by createEntry and emptied by discardEntry.
    */
   private Map label;

   public final Collection getObjectivesByCriteria(Category category) {
      return this.getBindings(category);
   }

   public final Collection getBindings(Category category) {
      Collection bindings;
      // Returns a new list each call, so callers may change it freely; a category that was never
      // bound gives an empty list rather than null.
      return (bindings = (Collection)this.bindingsByCategory.get(category)) == null?new ArrayList():new ArrayList(bindings);
   }

   /**
    * Only removes the alias when it currently points at this exact entry; otherwise a message
    * naming the entry's text is printed and nothing changes.
    */
   public void removeEntry(String name, NamedEntry entry) {
      if(this.findAlias(name) != entry) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String[] messages = StringTable9.strings;
         out.println(builder.append(messages[467]).append(entry.text).append(StringTable9.strings[468]).toString());
      } else {
         this.aliases.remove(name);
         entry.height.remove(name);
         this.onPropertyNamed(name, entry);
      }
   }

   /**
    * Inverse of kindId: 0, 1 and 2 map to three fixed names, and any other number gives null.
    */
   public static String kindName(int kind) {
      switch(kind) {
      case 0:
         return LiteralStrings.strings[603];
      case 1:
         return ConstantStrings.stringPool[992];
      case 2:
         return ConstantStrings.stringPool[993];
      default:
         return null;
      }
   }

   /**
    * Gathers this binding's per-channel object from every channel, sorted by ObservableCounter.COMPARATOR;
    * channels without one are skipped.
    */
   public final Collection<ObservableCounter> getBindingsFor(ValueNotifier binding) {
      ArrayList result = new ArrayList();
      Iterator channelIterator = this.channels.values().iterator();

      while(channelIterator.hasNext()) {
         Map channel;
         ObservableCounter channelBinding;
         // Each channel map is keyed by binding, so a channel that never recorded this binding
         // adds nothing.
         if((channelBinding = (ObservableCounter)(channel = (Map)channelIterator.next()).get(binding)) != null) {
            result.add(channelBinding);
         }
      }

      // Sorting happens after collection, so the order comes from the comparator and not from the
      // channel map's iteration order.
      Collections.sort(result, ObservableCounter.COMPARATOR);
      return result;
   }

   public final Collection getNames() {
      // A live view of the entry names, not a copy; it changes as entries are created or
      // discarded.
      return this.label.keySet();
   }

   public static int kindId(String name) {
      // The comparison ignores case, so any casing of a known name gives its slot number; an
      // unknown name gives -1.
      if(name.equalsIgnoreCase(LiteralStrings.strings[603])) {
         return 0;
      } else if(name.equalsIgnoreCase(ConstantStrings.stringPool[992])) {
         return 1;
      } else {
         return name.equalsIgnoreCase(ConstantStrings.stringPool[993])?2:-1;
      }
   }

   /**
    * Returns true only when the name was a registered alias, after removing it through
    * removeEntry.
    */
   public final boolean unregister(String name) {
      NamedEntry entry;
      if((entry = this.findAlias(name)) != null) {
         this.removeEntry(name, entry);
         return true;
      } else {
         return false;
      }
   }

   public void onBindingRemoved(ValueNotifier binding) {
   }

   public final void removeBinding(ValueNotifier binding) {
      // A null binding is ignored, so removing twice or removing nothing is harmless.
      if(binding == null) {
         return;
      }

      if(this.listeners.containsKey(binding.key)) {
         this.listeners.remove(binding.key);
      }

      // Every slot holding this binding is cleared, not just the first, and clearing goes through
      // setSlot so subclasses see it.
      for(int slot = 0; slot < 3; ++slot) {
         if(this.chars[slot] == binding) {
            this.setSlot(slot, (ValueNotifier)null);
         }
      }

      List categoryBindings;
      // The binding's holder is used as the category key, matching the category it was filed under
      // in bind.
      if((categoryBindings = (List)this.bindingsByCategory.get(binding.holder)) != null) {
         categoryBindings.remove(binding);
      }

      // Drops this binding's counter from every channel, leaving the channel maps themselves in
      // place even if they become empty.
      Iterator channelIterator = this.channels.values().iterator();

      while(channelIterator.hasNext()) {
         Map channel;
         (channel = (Map)channelIterator.next()).remove(binding);
      }

      this.onBindingDetached(binding);
   }

   public void onNameRemoved(String name) {
      this.onPayload(name);
   }

   public void onEntryRemoved(NamedEntry entry) {
   }

   public void onBindingAdded(ObservableCounter binding) {
      this.onCounterAdded(binding);
   }

   public ItemRegistry2() {
      this.channels = new HashMap();
      this.chars = new ValueNotifier[3];
      this.label = new HashMap();
      this.aliases = new HashMap();
      // Chains the assignments so the extra names share the same array and map objects rather than
      // copies.
      this.children = this.slots = this.displaySlots = this.chars;
      this.scoreMap = this.scores = this.channels;
   }

   public final NamedEntry createEntry(String name) {
      // Names must be unique; creating an entry whose name already exists throws
      // IllegalArgumentException.
      if(this.findEntry(name) != null) {
         throw new IllegalArgumentException(StringTable9.strings[465] + name + StringTable9.strings[466]);
      } else {
         NamedEntry entry = new NamedEntry(this, name);
         this.label.put(name, entry);
         this.onEntryCreated(entry);
         return entry;
      }
   }

   public final Collection getEntries() {
      return this.label.values();
   }

   public void onEntryCreated(NamedEntry entry) {
      this.onPropertyAdded(entry);
   }

   public void onEntryUnbound(NamedEntry entry) {
      this.onPropertyRemoved(entry);
   }

   public final Collection getChannelNames() {
      return this.channels.keySet();
   }

   public final void discardEntry(NamedEntry entry) {
      // Removes the entry and then each of its aliases, so no alias keeps pointing at a discarded
      // entry.
      this.label.remove(entry.text);
      Iterator aliasIterator = entry.height.iterator();

      while(aliasIterator.hasNext()) {
         this.aliases.remove((String)aliasIterator.next());
      }

      this.onEntryUnbound(entry);
   }

   public void setSlot(int slot, ValueNotifier binding) {
      this.setChild(slot, binding);
   }

   public void onBindingDetached(ValueNotifier binding) {
      this.onChildDetached(binding);
   }

   public final ValueNotifier bind(String name, Category category) {
      try {
         // Any NullPointerException raised while building or filing the binding is printed and
         // null is returned, so callers must handle a null result.
         ValueNotifier binding = new ValueNotifier(this, name, category);
         Object categoryBindings;
         // The category's list is created on first use, so getBindings can distinguish a category
         // never bound from one with bindings.
         if((categoryBindings = (List)this.bindingsByCategory.get(category)) == null) {
            categoryBindings = new ArrayList();
            this.bindingsByCategory.put(category, categoryBindings);
         }

         ((List)categoryBindings).add(binding);
         this.listeners.put(name, binding);
         this.onBindingRegistered(binding);
         return binding;
      } catch (NullPointerException e) {
         e.printStackTrace();
         return null;
      }
   }

   public final void removeChannel(String name) {
      Map removed;
      // The hook runs only when a channel of that name existed.
      if((removed = (Map)this.channels.remove(name)) != null) {
         this.onNameRemoved(name);
      }

   }

   public final NamedEntry findEntry(String name) {
      return (NamedEntry)this.label.get(name);
   }

   public void onBindingRegistered(ValueNotifier binding) {
      this.onChildRemoved(binding);
   }

   public final NamedEntry findAlias(String name) {
      return (NamedEntry)this.aliases.get(name);
   }

   public final Collection getChannels() {
      return this.listeners.values();
   }

   public final ValueNotifier findBinding(String name) {
      return (ValueNotifier)this.listeners.get(name);
   }

   public final ObservableCounter getChannelBinding(String name, ValueNotifier binding) {
      Object channel;
      // Get-or-create: the first call for channel "a" and binding B makes both the channel map and
      // the counter, and later calls with the same pair return that same counter.
      if((channel = this.channels.get(name)) == null) {
         channel = new HashMap();
         this.channels.put(name, channel);
      }

      ObservableCounter channelBinding;
      if((channelBinding = (ObservableCounter)((Map)channel).get(binding)) == null) {
         channelBinding = new ObservableCounter(this, binding, name);
         ((Map)channel).put(binding, channelBinding);
      }

      return channelBinding;
   }

   public boolean alias(String alias, String name) {
      // Returns false without change when the target entry does not exist.
      if(!this.label.containsKey(name)) {
         return false;
      } else {
         NamedEntry entry = this.findEntry(name);
         // An alias already pointing at some entry is first unregistered, which removes it from
         // that entry's alias list; for example aliasing "p" to "red" and then to "blue" leaves
         // "p" only under "blue".
         if(this.findAlias(alias) != null) {
            this.unregister(alias);
         }

         this.aliases.put(alias, entry);
         entry.height.add(alias);
         return true;
      }
   }

   // The display slots and the score map under the names that other callers read.
   public ValueNotifier[] children;
   public ValueNotifier[] slots;
   public ValueNotifier[] displaySlots;
   public Map scoreMap;
   public Map scores;

   public void setChild(int slot, ValueNotifier binding) {
      // No bounds check here: a slot outside 0 to 2 throws ArrayIndexOutOfBoundsException.
      this.chars[slot] = binding;
   }

   // Hooks that the board calls after each change, under the names that subclasses override.
   public void onPropertyChanged(NotifyingProperty entry) {
      // Forwards to onPropertyDetached, so overriding either hook receives the change.
      this.onPropertyDetached(entry);
   }

   public void onPropertyDetached(NotifyingProperty entry) {
   }

   public void onPropertyAdded(NotifyingProperty entry) {
   }

   public void onPropertyRemoved(NotifyingProperty entry) {
   }

   public void onPropertyNamed(String name, NotifyingProperty entry) {
   }

   public void onPayload(String name) {
   }

   public void onCounterAdded(ObservableCounter counter) {
   }

   public void onChildAdded(ValueNotifier binding) {
   }

   public void onChildRemoved(ValueNotifier binding) {
   }

   public void onChildDetached(ValueNotifier binding) {
   }

   /**
    * Forwards to alias with the same argument order: the first string is the alias, the second the
    * existing entry name.
    */
   public boolean renameProperty(String alias, String name) {
      return this.alias(alias, name);
   }

   // The members above under the names that other callers use.
   public static String slotName(int kind) {
      return kindName(kind);
   }

   public static int slotIndex(String name) {
      return kindId(name);
   }

   public final Collection getTeamNames() {
      return this.getNames();
   }

   public final Collection<ValueNotifier> getObjectives() {
      return this.getChannels();
   }

   public final Collection<ValueNotifier> getSlotValues() {
      return this.getChannels();
   }

   public final Collection getTeamList() {
      return this.getChannelNames();
   }

   // the objectives, whose key and label the player list sends one packet each for on join
   public final Collection getTeams() {
      return this.getObjectives();
   }

   public final Collection getObjectivePrompts() {
      return this.getEntries();
   }

   public final Collection<NotifyingProperty> getProperties() {
      return this.getEntries();
   }

   public final ValueNotifier getObjective(String name) {
      return this.findBinding(name);
   }

   public final ValueNotifier getSlot(String name) {
      return this.findBinding(name);
   }

   public final ValueNotifier addSlot(String name, Category category) {
      return this.bind(name, category);
   }

   public final ValueNotifier addObjective(String name, Category category) {
      return this.bind(name, category);
   }

   public final void removeObjective(ValueNotifier binding) {
      this.removeBinding(binding);
   }

   public final void setDisplaySlot(int slot, ValueNotifier binding) {
      this.setSlot(slot, binding);
   }

   public final NamedEntry createTeam(String name) {
      return this.createEntry(name);
   }

   public final NamedEntry getTeam(String name) {
      return this.findEntry(name);
   }

   public final NamedEntry getProperty(String name) {
      return this.findEntry(name);
   }

   public final NamedEntry findProperty(String name) {
      return this.findEntry(name);
   }

   public final NamedEntry getEntry(String name) {
      return this.findAlias(name);
   }

   /** The team of the player with this name, under the name the player's team lookup calls. */
   public final NamedEntry getComponent(String name) {
      return this.findAlias(name);
   }

   public final void removeTeam(NotifyingProperty entry) {
      this.discardEntry((NamedEntry) entry);
   }

   public final void removeFromTeam(String name, NotifyingProperty entry) {
      this.removeEntry(name, (NamedEntry) entry);
   }

   /**
    * Calls alias, so it adds the alias to the named entry and returns whether that entry existed,
    * rather than only testing membership.
    */
   public final boolean isOnTeam(String alias, String name) {
      return this.renameProperty(alias, name);
   }

   public final void put(String alias, String name) {
      this.renameProperty(alias, name);
   }

   /**
    * Calls unregister, so a registered alias of this name is removed and true is returned.
    */
   public final boolean hasTeam(String name) {
      return this.unregister(name);
   }

   public final void resetScores(String name) {
      this.removeChannel(name);
   }

   public final ObservableCounter getScore(String name, ValueNotifier binding) {
      return this.getChannelBinding(name, binding);
   }

   public final ObservableCounter lookup(String name, ValueNotifier binding) {
      return this.getChannelBinding(name, binding);
   }

   public final ObservableCounter putSlot(String name, ValueNotifier binding) {
      return this.getChannelBinding(name, binding);
   }

   public final ObservableCounter addEntry(String name, ValueNotifier binding) {
      return this.getChannelBinding(name, binding);
   }

   public final ObservableCounter getValue(String name, ValueNotifier binding) {
      return this.getChannelBinding(name, binding);
   }

   // the sorted scores of one objective, under the name that the scoreboard HUD calls
   public final Collection<ObservableCounter> getEntries(ValueNotifier binding) {
      return this.getBindingsFor(binding);
   }

   public final List getCounters(ValueNotifier binding) {
      // The cast holds because getBindingsFor always builds and returns an ArrayList.
      return (List) this.getBindingsFor(binding);
   }
}
