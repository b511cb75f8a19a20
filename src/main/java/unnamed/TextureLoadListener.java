/*
 * Callback told which profile texture type was loaded and where it now lives.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public interface TextureLoadListener {
   void onTextureLoaded(MinecraftProfileTexture.Type type, ResourceLocation location);
}
