/*
 * Reports no resources under any path, opens no streams, reloads nothing, and names itself with
 * the shared default name from FrameRecorder.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyResourceProvider implements ResourceSource {
   @Override
   public final boolean hasResource(String path) {
      return false;
   }

   @Override
   public final InputStream openStream(String path) {
      // Callers get null rather than an empty stream, so they should check hasResource first.
      return null;
   }

   @Override
   public final void reload() {
   }

   @Override
   public final String getName() {
      return FrameRecorder.DEFAULT_NAME;
   }
}
