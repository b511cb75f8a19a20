/*
 * Formats the held URL between two fixed strings for display.
 */
package unnamed;

import java.net.URL;

public final class UrlHolder
{
	private URL url;

	public final String toString() {
		return StringTable6.strings[114] + this.url.toString() + StringTable12.strings[826];
	}
}
