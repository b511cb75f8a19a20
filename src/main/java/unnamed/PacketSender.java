/*
 * Reads the pixels of one fixed resource from the given pack source and installs them as the color
 * lookup table; an IOException skips the install silently.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender implements Handler {
   private MipmapTexture texture;
   private static ResourceLocation location = new ResourceLocation(LiteralStrings.strings[334]);
   private LightType skyBlock;

   @Override
   public final void handle(PackSource packSource) {
      try {
         ColorLookup.setTable(TextureUtils.loadPixels(packSource, location));
      } catch (IOException e) {
         return;
      }
   }
}
