/*
 * Keeps attribute instances in the name and key maps inherited from RegistryBase, adds a second
 * name map for labelled ranged settings, and tracks which enabled entries changed. createObject
 * fills all the maps, getByName falls back to the second map, and onRegistered marks enabled
 * entries. changedEntries and trackingSet are one set object, so clearing through either empties
 * both.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ResourceRegistry extends RegistryBase
{
  @Override
  public final Target getByName1(Measurable attribute)
  {
    return (ModifiableAttributeInstance)super.getByName1(attribute);
  }

  private Map entriesByName;
  
  public Set changedEntries = Sets.newHashSet();
  // the same set under the name that the entity tracker reads and clears
  public Set trackingSet = changedEntries;

  public ResourceRegistry()
  {
    entriesByName = new CaseInsensitiveMap();
  }

  @Override
  public final Target getByName(String name)
  {
    Target instance;
    // A name missing from the inherited map is looked up in entriesByName, which holds
    // ranged-setting labels; the result is null when neither map has it.
    if ((instance = super.getByName(name)) == null)
    {
      instance = (Target) this.entriesByName.get(name);
    }

    return (ModifiableAttributeInstance) instance;
  }

  @Override
  public final Target createObject(Measurable attributeIn)
  {
    // Labels must be unique: a second createObject with the same label throws before any map is
    // touched.
    if (objectsByName.containsKey(attributeIn.getLabel()))
    {
      throw new IllegalArgumentException(StringConstants.strings[861]);
    }
    else
    {
      Target attributeInstance = new ModifiableAttributeInstance(this, attributeIn);
      objectsByName.put(attributeIn.getLabel(), attributeInstance); 
      RangedDoubleSetting rangedAttribute;
      if (attributeIn instanceof RangedDoubleSetting && (rangedAttribute = (RangedDoubleSetting)attributeIn).label != null)
      {
        entriesByName.put(((RangedDoubleSetting)attributeIn).label, (ModifiableAttributeInstance)attributeInstance);
      }
      objectsByKey.put(attributeIn, attributeInstance);

      return attributeInstance;
    }
  }
  
  @Override
  public final void onRegistered(ModifiableAttributeInstance entry)
  {
    ModifiableAttributeInstance instance = entry;

    // Disabled attributes are never recorded as changed.
    if (entry.attributeRef.isEnabled())
    {
      this.changedEntries.add(instance);
    }
  }

  // the enabled entries under the name that the entity tracker sends to a new watcher
  public final Collection getEntries()
  {
    return getSelectedEntries();
  }

  public final Collection getSelectedEntries()
  {
    // Returns a fresh set on each call, so callers may add to it or remove from it without
    // changing the registry's own maps.
    HashSet ret = Sets.newHashSet();
    Collection registeredattributes = getValues();

    Iterator iterator = registeredattributes.iterator();

    while (iterator.hasNext())
    {
      Target iattributeinstance = (Target)iterator.next();

      if (iattributeinstance.getAttribute().isEnabled())
      {
        ret.add(iattributeinstance);
      }
    }

    return ret;
  }
}
