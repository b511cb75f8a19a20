package unnamed;

/**
 * A leaf of ValueParser's text: the value text kept whole under its name, as a string tag.
 */
public final class StringValueParser extends Described {
	public String value;

	public StringValueParser(String name, String value) {
		this.description = name;
		this.value = value;
	}

	@Override
	public final Tag getIcon() {
		return new StringTag3(this.value);
	}
}
