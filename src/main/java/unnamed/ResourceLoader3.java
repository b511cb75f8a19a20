/*
 * Opens a named resource through ResourceRoot.class. If that finds nothing, it prints the prefixed
 * fallback name and, when ButtonFactory has it, wraps its bytes in a memory stream. It returns
 * null if neither source has the resource.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ResourceLoader3 implements ResourceLoader
{
	private NodeIterator resourceLoaderA;
	private SlotList slots;

	@Override
	public final InputStream openResource(final String s) {
		InputStream resourceAsStream;
		if ((resourceAsStream = ResourceRoot.class.getResourceAsStream(s)) == null) {
			// not on the class path, fall back to the bundled copy
			final String string = StringTable8.strings[651] + s;
			System.out.println(StringTable8.strings[652] + string);
			if (ButtonFactory.exists(string)) {
				resourceAsStream = new ByteArrayInputStream(ButtonFactory.loadBytes(string));
			}
		}
		return resourceAsStream;
	}
}
