/*
 * Wraps a non-null string and tests whether it appears as a whole entry in a list of values.
 * matchesName replaces matches of the first pattern in the input with a string-table entry, splits
 * the result on the separator pattern, and checks each piece for exact equality with the stored
 * value. equals and hashCode both follow the stored string.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ValueList implements NamedText {
	private static Pattern separatorPattern;
	private static Pattern whitespacePattern;
	private String value;
	private TickingBlock cache;

	static {
		whitespacePattern = Pattern.compile(LiteralStrings.strings[179]);
		ValueList.separatorPattern = Pattern.compile(LiteralStrings.strings[444]);
	}

	public ValueList(final String value) {
		// Null is refused so the other methods can use value without checks.
		if (value == null)
			throw new IllegalArgumentException();

		this.value = value;
	}

	@Override
	public final NamedText copy() {
		ValueList self = this;
		return new ValueList(this.value);
	}

	@Override
	public final boolean matchesName(final String s) {
		final String[] split;
		final int length = (split = ValueList.separatorPattern
				.split(ValueList.whitespacePattern.matcher(s).replaceAll(LiteralStrings.strings[139])))
						.length;

		for (int i = split.length; i-- > 0;) {
			if (this.value.equals((split[i])))
				return true;
		}

		return false;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o)
			return true;

		if (o == null || this.getClass() != o.getClass())
			return false;

		final ValueList altarEntity2 = (ValueList) o;
		return this.value.equals(altarEntity2.value);
	}

	@Override
	public final String toString() {
		ValueList self = this;
		return this.value;
	}

	@Override
	public final String describe() {
		return this.value;
	}

	@Override
	public final int hashCode() {
		return this.value.hashCode();
	}
}
