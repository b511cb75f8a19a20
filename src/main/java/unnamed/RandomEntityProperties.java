/*
 * Rule set for one name, either built from numbered property keys or given as a list of fallback
 * resource locations. Each numbered entry becomes a WeightedPicker, kept only if it already
 * matches the name. matches then requires every kept rule to match and every fallback to be
 * available, warning when none exist or a fallback is missing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Properties;

public final class RandomEntityProperties {
	public ResourceLocation fallbacks[] = null;
	private String label;
	private ClassResourceLoader logger;
	private String keyPrefix;
	public WeightedPicker rules[] = null;
	private RuntimeInfo runtime;
	private PlayerProfile profile;
	private ProfileArrayAdapter adapter;

	public RandomEntityProperties(Properties properties, String name, ResourceLocation location) {
		IndexSpecParser parser = new IndexSpecParser(ConstantStrings.stringPool[901]);
		IndexSpecParser.simpleClassName(name);
		IndexSpecParser.packageOf(name);
		rules = loadRules(properties, name, location, parser);
	}

	public RandomEntityProperties(String name, ResourceLocation paths[]) {
		new IndexSpecParser(ConstantStrings.stringPool[901]);
		IndexSpecParser.simpleClassName(name);
		IndexSpecParser.packageOf(name);
		fallbacks = paths;
	}

	public final boolean matches(String name) {
		// An object with neither rules nor fallbacks warns and never matches.
		if (fallbacks == null && rules == null) {
			DisplayConfig.warn(ConstantStrings.stringPool[913] + name);
			return false;
		}
		if (rules != null) {
			// The first rule that rejects the name fails the check, with no warning.
			for (int i = 0; i < rules.length; i++) {
				WeightedPicker picker;
				if (!(picker = rules[i]).matches(name))
					return false;
			}
		}
		if (fallbacks != null) {
			for (int i = 0; i < fallbacks.length; i++) {
				ResourceLocation fallback;
				// The first unavailable fallback is reported by its path and fails the check.
				if (!DisplayConfig.isAvailable(fallback = fallbacks[i])) {
					StringBuilder builder = new StringBuilder().append(ConstantStrings.stringPool[914]);
					ResourceLocation failed = fallback;
					DisplayConfig.warn(builder.append(fallback.path).toString());
					return false;
				}
			}
		}
		return true;
	}

	private WeightedPicker[] loadRules(Properties properties, String name, ResourceLocation location,
			IndexSpecParser parser) {
		ArrayList list = new ArrayList();
		// Numbers run from 1 to the count of properties, so with three properties only entries 1
		// to 3 are read; missing numbers are skipped.
		int size = properties.size();
		for (int index = 0; index < size; index++) {
			int number = index + 1;
			String property;
			// A rule exists only when its primary key is set; the other keys for the same number
			// may be absent.
			if ((property = properties.getProperty(ConstantStrings.stringPool[902] + number)) != null) {
				int[] indices = parser.parseIndices(property);
				int[] altIndices = parser
						.parseIndices(properties.getProperty(ConstantStrings.stringPool[903] + number));
				Biome[] biomes = parser
						.parseDirections(properties.getProperty(ConstantStrings.stringPool[904] + number));
				ElementList elementList;
				// When the range key yields no list, separate minimum and maximum keys are tried
				// instead.
				if ((elementList = parser
						.parseRanges(properties.getProperty(ConstantStrings.stringPool[905] + number))) == null) {
					int n = number;
					Properties props = properties;
					String min = properties.getProperty(ConstantStrings.stringPool[908] + n);
					String max = props.getProperty(ConstantStrings.stringPool[909] + n);
					ElementList result;
					// Neither key set means no range for this rule.
					if (min == null && max == null) {
						result = null;
					} else {
						int minValue = 0;
						// A parse failure returns -1, so an unreadable or negative minimum warns
						// and drops the range.
						if (min != null && (minValue = DisplayConfig.parseInt(min, -1)) < 0) {
							DisplayConfig.warn(ConstantStrings.stringPool[910] + min);
							result = null;
						} else {
							// Defaults fill in the missing bound: only a minimum of 10 gives the
							// range 10 to 256, only a maximum of 64 gives 0 to 64.
							int maxValue = 256;
							if (max != null && (maxValue = DisplayConfig.parseInt(max, -1)) < 0) {
								DisplayConfig.warn(ConstantStrings.stringPool[911] + max);
								result = null;
							} else if (maxValue < 0) {
								DisplayConfig
										.warn(ConstantStrings.stringPool[912] + min + LiteralStrings.strings[310] + max);
								result = null;
							} else {
								ElementList range;
								(range = new ElementList())
										.setChildren(new IntRange(minValue, maxValue));
								result = range;
							}
						}
					}
					elementList = result;
				}
				WildcardPattern pattern = IndexSpecParser.pairOf(LiteralStrings.strings[813],
						properties.getProperty(ConstantStrings.stringPool[906] + number));
				IntArrayTag2[] extra = parser.parseSides(properties.getProperty(ConstantStrings.stringPool[907] + number));
				WeightedPicker picker;
				// A rule that does not match the name here is discarded and never reaches matches.
				if ((picker = new WeightedPicker(location, number, indices, altIndices, biomes, elementList, pattern,
						extra)).matches(name))
					list.add(picker);
			}
		}
		WeightedPicker[] picks;
		// Rules keep the order of their numbers.
		return picks = (WeightedPicker[]) list.toArray(new WeightedPicker[list.size()]);
	}
}
