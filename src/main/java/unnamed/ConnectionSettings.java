package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ConnectionSettings extends ModelHolder5
{
    private AbstractLivingEntity livingEntity;
    private AlphaBlendEffect blendEffect;

    /** Opens the stream of the given address; the code gives the flag no use. */
    public static InputStream openStream(URL url, boolean flag) throws IOException
    {
        return url.openStream();
    }
}
