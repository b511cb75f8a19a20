/*
 * A cache loader that resolves a game profile key to its textures through the current client's
 * session service, passing false as the second argument.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

public final class TexturesCacheLoader extends CacheLoader {

    public TexturesCacheLoader(final TextureDownloader downloader) {
    }

    public final Object load(final Object gameProfile) {
        // A key that is not a GameProfile throws ClassCastException here.
        final GameProfile gameProfile2 = (GameProfile)gameProfile;
        final GameClient instance;
        return (instance = GameClient.getInstance()).sessionService.getTextures(gameProfile2, false);
    }
}
