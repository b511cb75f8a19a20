/*
 * A resource source that opens streams from the classpath and is named by the renderer's default
 * name. It reports no resource as present, and reload does nothing.
 */
package unnamed;

import java.io.InputStream;

public class ResourceLoader2 implements ResourceSource {
    private PlatformDetector platformDetector;
    private HostResolver2 hostResolver2;
    private DefaultPriorityProvider defaultPriorityProvider;
    private CheckBoxWidget checkBoxWidget;

    @Override
    public final String getName() {
        return GameRenderer.defaultName;
    }

    @Override
    public final InputStream openStream(String resourceName) {
        // A name without a leading slash resolves relative to this class's package; a missing
        // resource gives null.
        return ResourceLoader2.class.getResourceAsStream(resourceName);
    }

    @Override
    public final boolean hasResource(String resourceName) {
        return false;
    }

    @Override
    public final void reload() {
    }
}
