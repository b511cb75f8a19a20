/*
 * Reports an asynchronous outcome by putting either the exception or the loaded resource into a
 * shared HashMap under one of two keys, then waking every thread waiting on that map.
 */
package unnamed;

import java.util.HashMap;

public final class MapResultListener implements ResultListener {

    private HashMap results;

    public MapResultListener(HashMap results) {
        this.results = results;
    }

    @Override
    public final void onError(Exception exception) {
        synchronized (results) {
            results.put(StringConstants.strings[202], exception);
            (results).notifyAll();
        }
    }

    @Override
    public final void onSuccess(ResourceEntry2 loadedImage) {
        synchronized (results) {
            results.put(StringConstants.strings[201], loadedImage);
            (results).notifyAll();
        }
    }

}
