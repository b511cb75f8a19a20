/*
 * Stands for a text style with no formatting at all. Every is-flag returns false, and the color,
 * hover event and click event are null. Both copy methods hand back the same object, and every
 * with- method throws, so nothing in this class ever yields a changed style. Any caller that wants
 * to restyle text must build a different TextStyle rather than derive one from this.
 */
package unnamed;

public final class EmptyTag extends TextStyle {
	@Override
	public final boolean isObfuscated() {
		return false;
	}

	@Override
	public final boolean isBold() {
		return false;
	}

	@Override
	public final TextStyle copy() {
		// Returning this instead of a new object works only because no method here changes the
		// style.
		return this;
	}

	@Override
	public final TextStyle withUnderlined(final Boolean b) {
		// Each with- method throws the same way, so callers must never treat this style as a
		// builder.
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle withColor(final ChatColor formatCodes) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final String toString() {
		return LangStrings.strings[60];
	}

	@Override
	public final String toCodeString() {
		return LiteralStrings.strings[139];
	}

	@Override
	public final boolean isItalic() {
		return false;
	}

	@Override
	public final ChatColor getColor() {
		return null;
	}

	@Override
	public final TextStyle withHoverEvent(final KeyValuePair hoverEvent) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean isUnderlined() {
		return false;
	}

	@Override
	public final TextStyle withItalic(final Boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle withStrikethrough(final Boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle withClickEvent(final ClickEvent2 clickEvent2) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final KeyValuePair getHoverEvent() {
		return null;
	}

	@Override
	public final ClickEvent2 getClickEvent() {
		return null;
	}

	@Override
	public final boolean isStrikethrough() {
		return false;
	}

	@Override
	public final TextStyle withBold(final Boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle withObfuscated(final Boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle withParent(final TextStyle textStyle) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final TextStyle copyResolved() {
		return this;
	}
}
