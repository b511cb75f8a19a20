/*
 * Holds a key-to-text map read from a bundled resource, with a fallback loaded through
 * ButtonFactory, and serves it through one shared instance. A lookup returns the key itself when
 * there is no entry, and format runs the looked-up text through String.format.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageMap {
	private static Pattern formatEscapePattern = Pattern.compile(LiteralStrings.strings[506]);
	private static Splitter equalsSplitter = Splitter.on('=').limit(2);
	/**
	 * This must stay after the pattern and the splitter, because static fields initialise in order
	 * and the constructor uses both.
	 */
	private static LanguageMap instance = new LanguageMap();
	private Map<String, String> translations = Maps.newHashMap();

	public long lastLoadTime;

	public LanguageMap(){
		InputStream resourceStream = null;
		try {
			resourceStream = LanguageMap.class.getResourceAsStream(LiteralStrings.strings[502]);

			if(resourceStream == null && ButtonFactory.exists(LiteralStrings.strings[503]))
				resourceStream = new ByteArrayInputStream(ButtonFactory.loadBytes(LiteralStrings.strings[503]));

			if (resourceStream == null)
				return;

			Iterator<String> iterator = IOUtils.readLines(resourceStream, Charsets.UTF_8).iterator();

			while (iterator.hasNext()) {
				String entry = iterator.next();

				// Skips blank lines and lines that start with '#' (char 35).
				if (!entry.isEmpty() && entry.charAt(0) != 35) {
					// limit(2) splits at the first '=' only, so "a=b=c" gives key "a" and value
					// "b=c". A line with no '=' gives one part and is dropped.
					String[] pair = Iterables.toArray(equalsSplitter.split(entry), String.class);

					if (pair != null && pair.length == 2) {
						String key = pair[0];
						String value = formatEscapePattern.matcher(pair[1]).replaceAll(LiteralStrings.strings[504]);
						this.translations.put(key, value);
					}
				}
			}

			this.lastLoadTime = System.currentTimeMillis();
		} catch (IOException ignored) {
			;
		} finally {
			IOUtils.closeQuietly(resourceStream);
		}
	}

	private String lookup(String key) {
		String translation = this.translations.get(key);
		return translation == null ? key : translation;
	}

	public static synchronized void setTranslations(Map translations) {
		// This is the same lock the instance methods synchronise on, so no lookup sees the map
		// half-cleared.
		synchronized (instance) {
			instance.translations.clear();
			instance.translations.putAll(translations);
			instance.lastLoadTime = System.currentTimeMillis();
		}
	}

	public synchronized boolean hasTranslation(String key) {
		return this.translations.containsKey(key);
	}

	public static LanguageMap getInstance() {
		return instance;
	}

	public synchronized String translate(String key) {
		return this.lookup(key);
	}

	public synchronized String format(String key, Object ... args) {
		String format = this.lookup(key);

		try {
			return String.format(format, args);
		} catch (IllegalFormatException e) {
			return LiteralStrings.strings[505] + format;
		}
	}
}
