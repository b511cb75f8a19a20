/*
 * Tracks one attribute's base value and a set of modifiers, and computes the resulting value
 * lazily. Each modifier is indexed three ways: in one of three operation buckets keyed 0 to 2, in
 * a per-name set, and by UUID. register, unregister and setX update these indexes and then call
 * markDirty, which raises the dirty flag and reports this instance to the owner. getX recomputes
 * from the buckets only while dirty and otherwise returns the cached result.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final public class ModifiableAttributeInstance implements Target {
   private RegistryBase owner;
   public Measurable attributeRef;
   /**
    * Holds exactly the keys 0, 1 and 2, each mapped to a HashSet created in the constructor;
    * register looks up a bucket by the modifier's type, so that type must match one of these keys.
    */
   private Map modifiersByOperation;
   /**
    * Maps a modifier name to the set of modifiers sharing it; unregister drops a name once its set
    * becomes empty.
    */
   private Map modifiersByName;
   private Map modifiersByUuid;
   private double baseValue;
   private boolean dirty;
   private double cachedValue;
   private MetricsReporter attribute;
   private SortableEntryList entryList;

   public ModifiableAttributeInstance(RegistryBase owner, Measurable attributeRef) {
      this.modifiersByOperation = Maps.newHashMap();
      this.modifiersByName = Maps.newHashMap();
      this.modifiersByUuid = Maps.newHashMap();
      this.dirty = true;
      this.owner = owner;
      this.attributeRef = attributeRef;
      // The base starts from attributeRef.getWidth(), and dirty starts true so the first getX
      // computes a value instead of returning the unset cachedValue.
      baseValue = attributeRef.getWidth();
      for (int i = 0; i < 3; ++i) {
         this.modifiersByOperation.put(Integer.valueOf(i), new HashSet());
      }

   }

   public Collection getEntities() {
      HashSet all = new HashSet();
      for (int i = 0; i < 3; ++i) {
         all.addAll(getModifiersByOperation(i));
      }
      return all;
   }

   public Measurable getAttribute() {
      return attributeRef;
   }

   public double getY() {
      return baseValue;
   }

   public void setX(double value) {
      // An equal value leaves both the cache and the owner untouched.
      if (value != baseValue) {
         baseValue = value;
         markDirty();
      }
   }

   private Collection getModifiersByOperation(int operation) {
      return (Collection) modifiersByOperation.get(Integer.valueOf(operation));
   }

   public double getX() {
      if (dirty) {
         // operation 0 adds to the base, 1 adds a multiple of that sum, 2 multiplies the total
         double base = baseValue;
         PlayerProfile3 modifier;
         Iterator iterator;
         for (iterator = getModifiersByOperation(0).iterator(); iterator.hasNext();) {
            modifier = (PlayerProfile3) iterator.next();
            base += modifier.weight;
         }
         // Worked example: base 10 with an op-0 weight of 2 gives 12; an op-1 weight of 0.5 adds
         // 12 * 0.5, so d is 18; an op-2 weight of 0.1 then gives 19.8 before scale is applied.
         double d = base;
         for (iterator = getModifiersByOperation(1).iterator(); iterator.hasNext();) {
            modifier = (PlayerProfile3) iterator.next();
            d += base * modifier.weight;
         }
         for (iterator = getModifiersByOperation(2).iterator(); iterator.hasNext();) {
            modifier = (PlayerProfile3) iterator.next();
            d *= 1.0D + modifier.weight;
         }
         cachedValue = attributeRef.scale(d);
         dirty = false;
      }
      return cachedValue;
   }

   private void markDirty() {
      dirty = true;
      owner.onRegistered(this);
   }

   public void register(PlayerProfile3 modifier) {
      // A UUID that is already present is rejected with an IllegalArgumentException before any
      // index is changed.
      if (getModifier(modifier.uuid) != null) {
         throw new IllegalArgumentException(StringTable6.strings[103]);
      }
      Object sameName;
      if ((sameName = (Set) modifiersByName.get(modifier.name)) == null) {
         sameName = new HashSet();
         modifiersByName.put(modifier.name, sameName);
      }
      ((Set) modifiersByOperation.get(modifier.type)).add(modifier);
      ((Set) sameName).add(modifier);
      modifiersByUuid.put(modifier.uuid, modifier);
      markDirty();
   }

   public PlayerProfile3 getModifier(UUID uuid) {
      return (PlayerProfile3) modifiersByUuid.get(uuid);
   }

   public void unregister(PlayerProfile3 modifier) {
      // Removing from all three buckets means the modifier's type never has to be read; markDirty
      // runs even when the modifier was not registered.
      for (int i = 0; i < 3; ++i) {
         ((Set) modifiersByOperation.get(i)).remove(modifier);
      }
      Set set;
      if ((set = (Set) modifiersByName.get(modifier.name)) != null) {
         set.remove(modifier);
         if (set.isEmpty()) {
            modifiersByName.remove(modifier.name);
         }
      }
      modifiersByUuid.remove(modifier.uuid);
      markDirty();
   }

   public void clear() {
      ArrayList list;
      // Iterates a separate list copy, so unregister can remove from the underlying sets without
      // disturbing this loop.
      for (Iterator iterator = (list = new ArrayList(getEntities())).iterator(); iterator.hasNext();) {
         PlayerProfile3 modifier = (PlayerProfile3) iterator.next();
         unregister(modifier);
      }
   }
}
