/*
 * toString never returns a value, because it ends by throwing null, which raises a
 * NullPointerException.
 */
package unnamed;

public class PlaceholderResult
{
	@Override
	public String toString()
	{
		new StringBuilder(LiteralStrings.strings[139]);
		throw null;
	}
}
