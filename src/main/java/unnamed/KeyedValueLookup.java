/*
 * Builds a string-keyed table of ModelProvider values from two enums, the biome list and a
 * caller's map, and answers lookups by exact key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class KeyedValueLookup implements NameLookup
{
	
	private ShaderEffect shader;
	private ValueSource source;
	private WeatherRegistry weather;
	private ExpirableEntry entry;
	private Map<String, ModelProvider> entries;
	private CoordinateHolder coordinates;
	
	/**
	 * Keeps the first value stored under a key; a later duplicate is logged, dropped and reported
	 * by returning false.
	 */
	private boolean putEntry(String key, ModelProvider value)
	{
		if (entries.containsKey(key))
		{
			ShaderLog.warn(StringTable6.strings[784] + key);
			return false;
		}
		else
		{
			entries.put(key, value);
			return true;
		}
	}

	public KeyedValueLookup(Map<String, ModelProvider> map)
	{
		entries = new HashMap<String, ModelProvider>();
		// Built-in entries go in first, so a caller key equal to one of them is rejected with a
		// warning.
		registerEnumValues();
		Set<String> set;
		for (String key : set = map.keySet())
		{
			putEntry(key, map.get(key));
		}
	}

	private void registerEnumValues()
	{
		KeyedEnumOne[] kinds = KeyedEnumOne.values();
		for (int index = 0; index < kinds.length; index++)
		{
			KeyedEnumOne kind = kinds[index];
			Map map = entries;
			KeyedEnumOne alias = kind;
			// Enum entries use put directly, so a repeated enum key replaces the earlier entry
			// without a warning.
			map.put(kind.key, kind);
		}
		KeyedEnumTwo[] kinds2 = KeyedEnumTwo.values();
		for (int index = 0; index < kinds2.length; index++)
		{
			KeyedEnumTwo kind2 = kinds2[index];
			Map map = entries;
			KeyedEnumTwo alias2 = kind2;
			map.put(kind2.key, kind2);
		}
		Biome[] biomes = Biome.values();
		for (int index = 0; index < biomes.length; index++)
		{
			Biome biome;
			if ((biome = biomes[index]) != null)
			{
				String name = biome.name.trim();
				// For a biome named " Deep Ocean" the key is the prefix string followed by
				// DEEP_OCEAN.
				String key = StringTable6.strings[783] + 
					name.toUpperCase().replace(' ', '_');
				int id = biome.biomeId;
				putEntry(key, new FloatValue(id));
			}
		}
	}
	
	@Override
	public final ModelProvider lookup(String key)
	{
		// An unknown key gives null from HashMap.get.
		return this.entries.get(key);
	}
}
