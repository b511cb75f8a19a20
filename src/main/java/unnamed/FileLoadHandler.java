/*
 * Sets a zip file as the resource cache's provider and asks the client to reload resources, but
 * only while the cache is marked as loading.
 */
package unnamed;

import java.io.File;

public final class FileLoadHandler implements PathCallback
{
    private ResourceDownloadCache configStore;
    
    public FileLoadHandler(final ResourceDownloadCache buttonConfigStore) {
        this.configStore = buttonConfigStore;
    }
    
    @Override
    public final void onFile(final File loadedFile) {
        if (ResourceDownloadCache.isLoading(this.configStore)) {
            // The loading flag is cleared before the provider is swapped, so a second file
            // delivered later finds the flag off and is ignored.
            ResourceDownloadCache.clearLoading(this.configStore, false);
            ResourceDownloadCache.setProvider(this.configStore, new ZipResourcePack(loadedFile));
            GameClient.getInstance().resourceReloadRequested = true;
        }
    }
}
