package unnamed;

/**
 * A leaf of ValueParser's text under its name. Numeric text becomes the number tag its form
 * names: a trailing b a byte, s a short, f a float, d or a decimal point a double, plain digits
 * an int, as the tag readers ask for them; any other text stays a string tag.
 */
public final class StringValueParser extends Described {
	public String value;

	public StringValueParser(String name, String value) {
		this.description = name;
		this.value = value;
	}

	@Override
	public final Tag getIcon() {
		int last = this.value.length() - 1;
		char form = last > 0 ? Character.toLowerCase(this.value.charAt(last)) : ' ';
		String number = form == 'b' || form == 's' || form == 'f' || form == 'd' ? this.value.substring(0, last) : this.value;
		try {
			if (form == 'b') {
				return new ByteTag2(Byte.parseByte(number));
			} else if (form == 's') {
				return new ShortTag2(Short.parseShort(number));
			} else if (form == 'f') {
				return new FloatTag(Float.parseFloat(number));
			} else if (form == 'd' || number.indexOf('.') >= 0) {
				return new DoubleValue(Double.parseDouble(number));
			} else {
				return new IntTag2(Integer.parseInt(number));
			}
		} catch (NumberFormatException e) {
			return new StringTag3(this.value);
		}
	}
}
