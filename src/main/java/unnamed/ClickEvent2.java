package unnamed;

/**
 * What clicking a piece of chat text does: the action and its value, such as the command to run
 * or the file to open.
 */
public final class ClickEvent2
{
	public final EntryType type;
	public final String name;

	public ClickEvent2(final EntryType type, final String name)
	{
		this.type = type;
		this.name = name;
	}

	public final String getValue()
	{
		return this.name;
	}

	/**
	 * The action must be the same instance; the values are compared with equals, and two null
	 * values count as equal.
	 */
	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof ClickEvent2))
		{
			return false;
		}
		final ClickEvent2 other = (ClickEvent2) o;
		return this.type == other.type && (this.name != null ? this.name.equals(other.name) : other.name == null);
	}

	@Override
	public final int hashCode()
	{
		return this.type.hashCode() * 31 + (this.name != null ? this.name.hashCode() : 0);
	}
}
