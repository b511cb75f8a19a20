/*
 * Collects language entries from resource packs and applies translations to one static language
 * map. The constructor installs that map into I18n, so every instance shares it. loadEntries fills
 * the entry map that getEntry and isActive read, and handle reloads translations from a pack
 * source.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegistryLoader implements Handler {
	private static Logger logger = LogManager.getLogger();
	private static LanguageMap2 languageMap = new LanguageMap2();
	public Map entries = Maps.newHashMap();
	public String key;
	/** The key under the name that the translation loader reads it by. */
	public String locale;
	private GsonRegistry registry;

	public RegistryLoader(GsonRegistry gsonRegistry, String key) {
		this.registry = gsonRegistry;
		this.key = key;
		this.locale = key;
		I18n.KIND_TABLE = languageMap;
		I18n.holder = languageMap;
	}

	@Override
	public final void handle(PackSource packSource) {
		// The default key always comes first, and the chosen key is added after it only when it
		// differs, so the list holds one or two keys.
		List list = Lists.newArrayList(new String[]{StringTable4.strings[190]});
		if(!StringTable4.strings[190].equals(this.key)) {
			list.add(this.key);
		}

		languageMap.load(packSource, list);
		LanguageMap.setTranslations(languageMap.translations);
	}

	public final boolean isActive() {
		if(this.getEntry() != null) {
			ResourceKey entry = this.getEntry();
			if(entry.optional) {
				return true;
			}
		}

		return false;
	}

	public static boolean isEnabled() {
		return languageMap.hasWideChars;
	}

	public final ResourceKey getEntry() {
		// An unknown key falls back to the default key's entry, which is null when no pack
		// supplied one.
		return this.entries.containsKey(this.key)?(ResourceKey)this.entries.get(this.key):(ResourceKey)this.entries.get(StringTable4.strings[190]);
	}

	public final void loadEntries(List list) {
		this.entries.clear();
		Iterator packIterator = list.iterator();

		while(packIterator.hasNext()) {
			ResourceProvider2 pack = (ResourceProvider2)packIterator.next();

			try {
				CollectionWrapper wrapper;
				if((wrapper = (CollectionWrapper)pack.getEntry2(this.registry, StringTable12.strings[534])) != null) {
					Iterator entryIterator = wrapper.items.iterator();

					while(entryIterator.hasNext()) {
						ResourceKey entry = (ResourceKey)entryIterator.next();
						// Packs are read in list order and only the first entry seen for a key is
						// kept, so earlier packs win over later duplicates.
						if(!this.entries.containsKey(entry.key)) {
							this.entries.put(entry.key, entry);
						}
					}
				}
			} catch (RuntimeException e) {
				// A pack that fails to read is logged and skipped, and the entries gathered from
				// earlier packs stay.
				logger.warn(StringTable7.strings[315] + pack.getPackName(), e);
			} catch (IOException e) {
				logger.warn(StringTable7.strings[315] + pack.getPackName(), e);
			}
		}

	}
}
