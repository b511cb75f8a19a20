/*
 * Keeps entries in two public maps, one keyed by object and one by name, and applies or removes
 * modifier sets against them. The Multimap methods resolve each key string through getByName, skip
 * names with no entry, and then remove or re-add the value on the matching registry. Creation is
 * left to subclasses through createObject, which both register and registerAttribute call.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public abstract class RegistryBase {

   private EntryTableModel keyFactory;
   public Map objectsByKey = new HashMap();
   public Map objectsByName = new CaseInsensitiveMap();


   public Target getByName(String name) {
      return (Target)this.objectsByName.get(name);
   }

   public final Target getAttributeByName(String name) {
      return this.getByName(name);
   }

   public final void applyModifiers(Multimap modifiers) {
      Iterator iterator = modifiers.entries().iterator();

      while(iterator.hasNext()) {
         Entry entry;
         EntityRegistry registry;
         if((registry = this.getByName((String)(entry = (Entry)iterator.next()).getKey())) != null) {
            // Unregistering first lets a modifier that is already applied be applied again from a
            // clean state.
            registry.unregister((PlayerProfile3)entry.getValue());
            registry.register((PlayerProfile3)entry.getValue());
         }
      }

   }

   public void onRegistered(ModifiableAttributeInstance instance) {}

   public final Collection getValues() {
      return this.objectsByName.values();
   }

   public final void applyNameModifiers(Multimap modifiers) {
      Iterator iterator = modifiers.entries().iterator();

      while(iterator.hasNext()) {
         Entry entry;
         EntityRegistry registry;
         if((registry = this.getByName((String)(entry = (Entry)iterator.next()).getKey())) != null) {
            // This only removes, undoing per name what applyModifiers added.
            registry.unregister((PlayerProfile3)entry.getValue());
         }
      }

   }

   public abstract EntityRegistry createObject(Measurable key);

   // the same registration under the names that the mob classes call
   public final EntityRegistry registerAttribute(Measurable key) {
      return this.createObject(key);
   }

   public final EntityRegistry register(Measurable key) {
      return this.createObject(key);
   }

   /**
    * The lookup goes through the plain HashMap by key, separate from the name map that getByName
    * reads.
    */
   public Target getByKey(Measurable key) {
      return (Target)this.objectsByKey.get(key);
   }

   public Target getByName1(Measurable key) {
      return this.getByKey(key);
   }
}
