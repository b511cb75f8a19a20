/*
 * A resource that holds a location, a raw stream and an optional data stream. getResource parses
 * the data stream into a JSON object the first time it is needed, then asks the GsonRegistry to
 * build the named entry from that root. Equality and hashCode depend only on resourceKey, and two
 * resources whose key is null count as equal.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public final class JsonResource
  implements ResourcePack
{
  private ResourceLocation resourceKey;
  private boolean jsonLoadAttempted;
  private Map entryCache = Maps.newHashMap();
  private InputStream dataStream;
  private JsonObject jsonRoot;
  private InputStream rawStream;
  private GsonRegistry parentPack;
  private ResourceLocator locator;

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof JsonResource)) {
      JsonResource resource = (JsonResource)other;

      if (this.resourceKey != null) {
        return this.resourceKey.equals(resource.resourceKey);
      }

      // Here this key is null, so the two are equal only when the other key is also null.
      return resource.resourceKey == null;
    }

    return false;
  }

  @Override
  public final boolean hasData() {
    if (this.dataStream != null) {
      return true;
    }
    return false;
  }

  public JsonResource(ResourceLocation resourceKey, InputStream rawStream, InputStream dataStream, GsonRegistry parser)
  {
    this.resourceKey = resourceKey;
    this.rawStream = rawStream;
    this.dataStream = dataStream;
    this.parentPack = parser;
  }

  @Override
  public final int hashCode() {
    if (this.resourceKey == null) {
      return 0;
    }
    return this.resourceKey.hashCode();
  }

  @Override
  public final DrawableHook getResource(String name)
  {
    // A resource built without a data stream never yields entries.
    if (!hasData()) {
      return null;
    }
    // the JSON data is parsed at most once
    if ((this.jsonRoot == null) && (!this.jsonLoadAttempted))
    {
      // The flag is set before parsing, so if parsing throws it is not tried again, and later
      // calls pass a null root to parentPack.parse.
      this.jsonLoadAttempted = true;
      BufferedReader reader = null;
      try
      {
        // No charset is given, so InputStreamReader decodes with the platform default charset.
        reader = new BufferedReader(new InputStreamReader(this.dataStream));

        // getAsJsonObject throws if the top-level JSON value is not an object.
        this.jsonRoot = new JsonParser().parse(reader).getAsJsonObject();
      } finally {
        // Closing the reader also closes dataStream, so the stream can be read only once, even
        // though hasData still reports true afterwards.
        IOUtils.closeQuietly(reader);
      }
    }

    DrawableHook entry;
    // An entry found in the cache is returned as is; otherwise the entry is parsed again from the
    // root on each call.
    if ((entry = (DrawableHook)this.entryCache.get(name)) == null)
      entry = this.parentPack.parse(name, this.jsonRoot);
    return entry;
  }

  @Override
  public final InputStream getInputStream() {
    return this.rawStream;
  }
}
