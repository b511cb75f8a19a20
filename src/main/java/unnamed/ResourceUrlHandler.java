/*
 * URL stream handler bound to a ResourceLocation; each openConnection builds a new
 * ResourceUrlConnection with this handler, through which the connection can reach owner.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class ResourceUrlHandler extends URLStreamHandler {

    public ResourceLocation owner;

    public ResourceUrlHandler(final ResourceLocation location) {
        owner = location;
    }

    @Override
    public URLConnection openConnection(URL url) {
        return new ResourceUrlConnection(this, url);
    }

}
