/*
 * Takes a fetched resource's bytes and parses them as JSON. It builds an entry bundle for the
 * profile name, marks it loaded and stores it in the model cache under that name. A null payload
 * is ignored. Any parse or build failure is logged with the resource name, exception type and
 * message instead of being thrown.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonResponseHandler implements ResourceWriter
{
    private TerrainParticle resultSink;
    private String profileName;
    
    public JsonResponseHandler(final String profileName) {
        this.profileName = null;
        this.profileName = profileName;
    }
    
    @Override
    public final void writeResource(final String s, final byte[] array) {
        if (array != null) {
            try {
                final JsonElement parse = new JsonParser().parse(new String(array, StringConstants3.stringTable[360]));
                final EntryBundle parseItems = new ItemListParser(this.profileName).parseItems(parse);
                // The flag is set before caching, so readers of the cache never see the bundle
                // unmarked.
                parseItems.loaded = true;
                ModelRenderHelper.putCache(this.profileName, parseItems);
            }
            catch (Exception ex) {
                DisplayConfig.logError(StringTable7.strings[154] + s + LiteralStrings.strings[310] + ex.getClass().getName() + LangStrings.strings[386] + ex.getMessage());
            }
        }
    }
}
