/*
 * A FileNotFoundException whose message is formatted from a pooled template, with the string as
 * the first argument and the file as the second.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public final class MissingResourceException extends FileNotFoundException {

    public MissingResourceException(final File file, final String s) {
        super(String.format(StringTable9.strings[392], s, file));
    }

}
