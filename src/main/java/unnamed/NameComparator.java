/*
 * Orders ResourceLocations by path after rewriting each path with two string-table replacements.
 * When the rewritten paths are equal, the raw paths decide, so distinct paths never compare as
 * equal.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator implements Comparator {
	@Override
	public final int compare(final Object o1, final Object o2) {
		final ResourceLocation identifier = (ResourceLocation) o1;
		final ResourceLocation identifier2 = (ResourceLocation) o2;
		final String s = identifier.path
				.replaceAll(StringTable12.strings[95], LiteralStrings.strings[139])
				.replaceFirst(StringTable12.strings[96], LiteralStrings.strings[139]);
		final String s2 = identifier2.path
				.replaceAll(StringTable12.strings[95], LiteralStrings.strings[139])
				.replaceFirst(StringTable12.strings[96], LiteralStrings.strings[139]);
		final int n;
		if ((n = s.compareTo(s2)) != 0)
			return n;
		return identifier.path.compareTo(identifier2.path);
	}

	/**
	 * The sort context argument is ignored.
	 */
	public NameComparator(SortContext sortContext) {
	}
}
