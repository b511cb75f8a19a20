/*
 * Implements the standard Map contract over the entry set that subclasses return from
 * getEntries(), with the key and value views wrapping this map. The string form, equality, hash
 * and bulk insert all walk that entry set by counting down from size() rather than by asking the
 * iterator whether more remain. putAll routes every mapping through put, so subclasses decide how
 * entries are stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractLinkedMap extends ReadOnlyMap implements Serializable, ExtendedMap
{
	

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		final AbstractLinkedMap self = this;
		// The loop runs exactly size() times, so the entry iterator must yield at least size()
		// nodes or next() is called past its end.
		final NodeIterator2 iterator = self.getEntries().nodeIterator();
		int remaining = this.size();
		boolean first = true;
		SettingEntry entry;
		builder.append(LangStrings.strings[597]);

		while (remaining-- != 0)
		{
			if (first) first = false; else builder.append(LiteralStrings.strings[310]);
			entry = (SettingEntry)iterator.next();
			// A key or value that is this map itself is printed as a fixed placeholder instead of
			// being stringified, which would otherwise recurse back into this method forever.
			if (this == entry.getKey()) builder.append(ConstantStrings.stringPool[154]); else builder.append(String.valueOf(entry.getKey()));
			builder.append(ConstantStrings.stringPool[155]);

			if (this == entry.getValue())
			{
				builder.append(ConstantStrings.stringPool[154]);
				continue;
			}

			builder.append(String.valueOf(entry.getValue()));
		}

		builder.append(LangStrings.strings[1002]);
		return builder.toString();
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this) return true; else if (!(other instanceof Map)) return false;
		else
		{
			final Map map;
			// Equal sizes plus every entry of the other map being found in this entry set means
			// both hold the same mappings, so no reverse check is made.
			if ((map = (Map)other).size() != this.size()) return false;
			else
			{
				final AbstractLinkedMap self = this;
				return self.getEntries().containsAll(map.entrySet());
			}
		}
	}

	@Override
	public NodeCollection getValues()
	{
		return new ValuesView(this);
	}

	@Override
	public boolean containsValue(final Object value)
	{
		return this.getValues().contains(value);
	}

	@Override
	public final ObjectSet getEntryView()
	{
		return this.getEntries();
	}

	@Override
	public int hashCode()
	{
		int hash = 0;
		int remaining = this.size();
		final AbstractLinkedMap self = this;

		// Summing the entry hashes makes the result independent of iteration order, as
		// Map.hashCode requires; overflow simply wraps.
		for (final NodeIterator2 iterator = self.getEntries().nodeIterator(); remaining-- != 0; hash += ((Map.Entry)iterator.next()).hashCode()){}

		return hash;
	}

	@Override
	public Set entrySet()
	{
		final AbstractLinkedMap self = this;
		return self.getEntries();
	}

	@Override
	public Set keySet()
	{
		return this.getKeyView();
	}

	@Override
	public Collection values()
	{
		return this.getValues();
	}

	@Override
	public boolean containsKey(final Object key)
	{
		return this.getKeyView().contains(key);
	}

	@Override
	public ObjectSet getKeyView()
	{
		// A new view is built on every call; it reads through to this map rather than copying it.
		return new MapKeySet(this);
	}

	@Override
	public boolean isEmpty()
	{
		if (this.size() == 0) return true;
		return false;
	}

	@Override
	public void putAll(final Map map)
	{
		Iterator iterator;
		int remaining;
		remaining = map.size();
		iterator = map.entrySet().iterator();
		SettingEntry setting;

		// Entries of an ExtendedMap are read as SettingEntry, and other maps as plain Map.Entry;
		// either way each mapping goes through put.
		if (map instanceof ExtendedMap)
		{
			while (remaining-- != 0)
			{
				setting = (SettingEntry)iterator.next();
				this.put(setting.getKey(), setting.getValue());
			}

			return;
		}

		while (remaining-- != 0)
		{
			final Map.Entry entry = (Map.Entry)iterator.next();
			this.put(entry.getKey(), entry.getValue());
		}
	}

	private static long serialVersionUID = -4940583368468432370L;
}
