/*
 * Subclass of JsonFileCache tied to one file that builds each cache entry from a JSON object as a
 * LockedEntry. It also has a static helper that trims a socket address's text down to a host
 * string.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public final class LocalFileLoader extends JsonFileCache {
    private ModelQuadruped config;
    private TreeGenerator2 reader;
    private IdentifiedType cache;
    private BaseRegistry writer;

    public LocalFileLoader(File file) {
        super(file);
    }

    @Override
    public final JsonPayload createEntry(JsonObject jsonObject) {
        return new LockedEntry(jsonObject);
    }

    /**
     * Works on the address's toString text. When the first check matches, everything up to and
     * including the first '/' (char 47) is dropped. When the second check matches, everything from
     * the first ':' (char 58) onward is dropped. If the checked text matches but has no '/',
     * indexOf returns -1 and substring(0) keeps the whole string.
     */
    public static String hostFromAddress(SocketAddress socketAddress) {
        String string = socketAddress.toString();
        if (string.contains(LiteralStrings.strings[188])) {
            string = string.substring(string.indexOf(47) + 1);
        }
        if (string.contains(LiteralStrings.strings[90])) {
            string = string.substring(0, string.indexOf(58));
        }
        return string;
    }
}
