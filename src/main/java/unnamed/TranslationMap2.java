/*
 * Holds one language's string entries in insertion order plus a set of names. The constructor sets
 * name and language to the same argument and makes keys the same set object as names, so changes
 * through either field show in both.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TranslationMap2 {
	public Set<String> names;
	// The same set and language under the names that the profile readers use.
	public Set<String> keys;
	public String name;

	public String language = null;
	public Map<String, String> entries = new LinkedHashMap<String, String>();

	private AttributeRegistry attributeRegistry;
	private ClassNameReporter classNameReporter;

	public final void putEntry(String key, String value) {
		// A repeated key overwrites the old value but keeps its original position in the order.
		this.entries.put(key, value);
	}

	public final String getEntry(String key) {
		return this.entries.get(key);
	}

	public TranslationMap2(String language) {
		this.names = new LinkedHashSet<String>();
		this.language = language;
		this.keys = this.names;
		this.name = language;
	}

	public final String[] getKeys() {
		Set keys = this.entries.keySet();
		return (String[]) keys.toArray(new String[keys.size()]);
	}
}
