/*
 * Keeps one static table of numbers keyed by strings, filled by the put methods and read back
 * through getNumber. The pair and vector setters store each component under its own key: the base
 * key, a separator and a component suffix. The composed keys are cached in one map per component,
 * so each is built only once. Ints and floats share the table, so a key holds whichever type was
 * stored last.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AttributeKeys {

	/**
	 * Empties only the value table; the composed-key caches are kept and reused.
	 */
	public static void clear() {
		numericValues.clear();
	}

	public static void putInt(String key, int value) {
		numericValues.put(key, value);
	}

	/**
	 * Uses the same suffixes and caches as putFloatVector, so both write to the same x and y
	 * entries for one base key.
	 */
	public static void putIntPair(String key, int x, int y) {
		AttributeKeys.putInt(AttributeKeys.suffixedKey(key, LiteralStrings.strings[468], xKeys), x);
		AttributeKeys.putInt(AttributeKeys.suffixedKey(key, LiteralStrings.strings[469], yKeys), y);
	}

	public static void putFloat(String key, float value) {
		numericValues.put(key, value);
	}

	public static void putFloatVector(String key, float x, float y, float z) {
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LiteralStrings.strings[468], xKeys), x);
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LiteralStrings.strings[469], yKeys), y);
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LiteralStrings.strings[470], zKeys), z);
	}

	/**
	 * Same layout as putFloatVector, but with other suffix strings and its own caches.
	 */
	public static void putAltFloatVector(String key, float x, float y, float z) {
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LangStrings.strings[526], altXKeys), x);
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LangStrings.strings[740], altYKeys), y);
		AttributeKeys.putFloat(AttributeKeys.suffixedKey(key, LiteralStrings.strings[267], altZKeys), z);
	}

	/**
	 * Returns null when nothing is stored under the key, including after clear.
	 */
	public static Number getNumber(String key) {
		return numericValues.get(key);
	}

	// Builds the suffixed key once per base key and caches it in the given map
	private static String suffixedKey(String key, String suffix, Map<String, String> map) {
		String suffixedKey = map.get(key);
		if(suffixedKey != null)
			return suffixedKey;
		String newSuffixedKey = new StringBuilder().append(key).append(LiteralStrings.strings[24]).append(suffix).toString();
		// Each cache is keyed by base key alone, so it must only ever be used with one suffix, or
		// it would return the key built first.
		map.put(key, newSuffixedKey);
		return newSuffixedKey;
	}

	/**
	 * Holds Integer and Float values side by side; readers must check the runtime type.
	 */
	private static Map<String, Number> numericValues = new HashMap<String, Number>();
	private static Map<String, String> xKeys = new HashMap<String, String>();
	private static Map<String, String> yKeys = new HashMap<String, String>();
	private static Map<String, String> zKeys = new HashMap<String, String>();
	private static Map<String, String> altXKeys = new HashMap<String, String>();
	private static Map<String, String> altYKeys = new HashMap<String, String>();
	private static Map<String, String> altZKeys = new HashMap<String, String>();
}
