package unnamed;

import java.net.URL;

public final class UrlHolder
{
	private LinkOwner owner;
	private URL url;

	/**
	 * url must be set, since toString dereferences it.
	 */
	public final String toString() {
		return MessageStrings.strings[114] + this.url.toString() + StringTable2.strings[826];
	}
}
