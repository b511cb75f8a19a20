package unnamed;

import java.io.File;

public final class FileLoadHandler implements PathCallback
{
    private BrowserState configStore;
    
    public FileLoadHandler(final BrowserState buttonConfigStore) {
        this.configStore = buttonConfigStore;
    }
    
    @Override
    public final void onFile(final File loadedFile) {
        // The flag is cleared before loading, so later file callbacks are ignored until it is
        // re-enabled.
        if (BrowserState.isEnabled(this.configStore)) {
            BrowserState.setEnabled(this.configStore, false);
            BrowserState.load(this.configStore, new ZipResourcePack(loadedFile));
            GameClient.getInstance().resourceReloadRequested = true;
        }
    }
}
