/*
 * Builds a map from the keys of one JSON index file to files stored under a subdirectory, each
 * placed by a hash read from its entry. The constructor does all the work; a malformed or missing
 * index file is logged rather than thrown, and the reader is closed in every case.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ResourcePackIndex
{
    public Map files;
    private static Logger logger;
    private ListenerHolder2 listenerHolder;
    private CreatureRenderer renderer;
    
    static {
        ResourcePackIndex.logger = LogManager.getLogger();
    }
    
    public ResourcePackIndex(final File file, final String s) {
        this.files = Maps.newHashMap();
        // Without a name no index is read and files stays empty.
        if (s == null) {
            return;
        }
        // The same table entry 196 names both the storage subdirectory and the JSON member that
        // lists the entries.
        final File file2 = new File(file, StringConstants.strings[196]);
        final File file3 = new File(file, StringConstants.strings[197] + s + LiteralStrings.strings[1008]);
        BufferedReader reader = null;
        try {
            reader = Files.newReader(file3, Charsets.UTF_8);
            final JsonObject asJsonObject = new JsonParser().parse(reader).getAsJsonObject();
            final JsonObject jsonObjectOrDefault;
            if ((jsonObjectOrDefault = JsonHelper.getJsonObjectOrDefault(asJsonObject, StringConstants.strings[196], (JsonObject)null)) != null) {
                for (final Map.Entry<String, JsonElement> entry : jsonObjectOrDefault.entrySet()) {
                    // Each entry value must be an object; anything else fails this cast with a
                    // ClassCastException, which the catches below do not handle.
                    final JsonObject jsonObject = (JsonObject)entry.getValue();
                    // A key is split at the first separator only; with two parts they are rejoined
                    // with entry 90, so a key without the separator is kept as is.
                    final String[] split = entry.getKey().split(LiteralStrings.strings[188], 2);
                    final String s3 = (split.length == 1) ? split[0] : (split[0] + LiteralStrings.strings[90] + split[1]);
                    final String requiredString = JsonHelper.getRequiredString(jsonObject, StringConstants.strings[198]);
                    // Objects are stored in a subfolder named after the first two characters of the hash
                    final File file4 = new File(file2, requiredString.substring(0, 2) + LiteralStrings.strings[188] + requiredString);
                    // A later key that yields the same name replaces the earlier file.
                    this.files.put(s3, file4);
                }
            }
        }
        catch (JsonParseException ex) {
            ResourcePackIndex.logger.error(StringConstants.strings[199] + file3);
        }
        catch (FileNotFoundException ex2) {
            ResourcePackIndex.logger.error(StringConstants.strings[200] + file3);
        }
        finally {
            IOUtils.closeQuietly(reader);
        }
    }
}
