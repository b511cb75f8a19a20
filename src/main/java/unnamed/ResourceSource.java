/*
 * A named source that can test for, open and reload resources by key.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceSource
{
    boolean hasResource(final String p0);
    
    void reload();
    
    String getName();
    
    InputStream openStream(final String p0);
}
