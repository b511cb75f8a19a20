/*
 * Loads pixels from a fixed resource location in the pack source into the brightness table; an
 * IOException skips the update silently.
 */
package unnamed;

import java.io.IOException;

public final class BrightnessLoader implements Handler {
   private static ResourceLocation location = new ResourceLocation(LiteralStrings.strings[335]);

   @Override
   public final void handle(PackSource source) {
      try {
         BrightnessLookup.setBrightnessTable(TextureUtils.loadPixels(source, location));
      } catch (IOException e) {
         return;
      }
   }
}
