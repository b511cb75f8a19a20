/*
 * Turns a file path into a four-element string array, choosing among fixed table entries or values
 * looked up in a JSON list fetched from a remote URL. Singleplayer mode and null or empty-equal
 * paths short-circuit to fixed arrays, paths ending with a flammable type name get another fixed
 * array, and only then is the remote list consulted. Each lookup opens and parses the remote
 * document anew, so one resolution may fetch it twice.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class MappingResolver {
    private NamedIndexedEntry namedEntry;
    private static String remoteUrl;
    private FixedSizeType sizeType;

    /**
     * Expects a JSON array of objects and returns the named field of the first object whose
     * extension array holds a suffix of fileName, or null when none matches or the fetch fails.
     * toString gives the JSON text of each element, so both the value and each suffix pass through
     * the same replaceAll before use.
     */
    private static String findMatchingValue(String fileName, String field) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(remoteUrl)).openStream(), StandardCharsets.UTF_8))) {
            JsonArray entries = (new JsonParser()).parse(reader).getAsJsonArray();
            for(Iterator outerIterator = entries.iterator(); outerIterator.hasNext();) {
                JsonElement entry = (JsonElement)outerIterator.next();
                String value = entry.getAsJsonObject().get(field).toString().replaceAll(LiteralStrings.strings[87], LiteralStrings.strings[139]);
                JsonArray extensions = (JsonArray)entry.getAsJsonObject().get(StringTable7.strings[345]);
                for(Iterator extIterator = extensions.iterator(); extIterator.hasNext();) {
                    if (fileName.endsWith(((JsonElement)extIterator.next()).toString().replaceAll(LiteralStrings.strings[87], LiteralStrings.strings[139]))) {
                        return value;
                    }
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String[] resolveFileInfo(String filePath) {
        // Singleplayer is checked before the path, so it wins even for a null path.
        if (GameClient.getInstance().isSingleplayer()) {
            return new String[] {LiteralStrings.strings[698], StringConstants3.stringTable[121], StringTable7.strings[328], null};
        } else if (filePath != null && !filePath.equals(LiteralStrings.strings[139])) {
            ClientMain game = ClientMain.getInstance();
            OptionRegistry options = game.options;
            String[][] flammable = options.flammableType;
            for(String[] type : flammable) {
                // Only the type name is lowercased; filePath is compared as given.
                if(filePath.endsWith(type[0].toLowerCase())) {
                    return new String[] {StringTable7.strings[331], StringTable7.strings[332], StringTable7.strings[333], StringTable7.strings[334]};
                }
            }

            String match;
            if((match = findMatchingValue(filePath, LiteralStrings.strings[813])) != null) {
                // The third element joins a table prefix, a separator that depends on how match
                // ends, and match itself.
                String prefix = match.endsWith(StringTable7.strings[335]) ? StringTable7.strings[336] : LiteralStrings.strings[139];
                // The second element comes from a separate lookup on another field and may be
                // null.
                return new String[] {match, findMatchingValue(filePath, LiteralStrings.strings[347]), StringTable7.strings[337] + prefix + match, null};
            } else {
                // A path that passes all three table checks gets one fixed array, and a path that
                // fails any of them gets the other.
                return   !filePath.contains(StringTable7.strings[338]) && !filePath.equals(StringTable7.strings[339]) && !filePath.startsWith(StringTable7.strings[340])?  new String[] {StringTable7.strings[343], StringConstants3.stringTable[121], StringTable7.strings[344], null} : new String[] {StringTable7.strings[341], StringConstants3.stringTable[121], StringTable7.strings[342], null};
            }
        } else {
            return new String[] {StringTable7.strings[329], StringConstants3.stringTable[121], StringTable7.strings[330], null};
        }
    }

    static {
        remoteUrl = StringTable7.strings[346];
    }
}
