/*
 * Maps player profile textures to resource locations named by their hash. Textures already in the
 * memory cache are reported to the listener at once. Otherwise each image is downloaded in the
 * background into a disk cache and registered with the memory cache. Per-profile texture maps come
 * from a Guava cache filled by `TexturesCacheLoader`.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TextureDownloader {
    private MainMenuScreen3 settings;

    /**
     * With an unbounded queue, extra tasks wait in the queue rather than growing the pool past one
     * worker. Idle workers exit after one minute.
     */
    public static ExecutorService downloadExecutor = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());

    private SpriteSheetLoader storage;

    private MinecraftSessionService sessionService;

    private DirectionalBlock listeners;

    public final ResourceLocation getTexture(MinecraftProfileTexture profile, MinecraftProfileTexture.Type type, TextureLoadListener listener) {
        // The same hash always yields the same location, so repeat requests reuse the loaded
        // texture.
        ResourceLocation resourcelocation = new ResourceLocation(LiteralStrings.strings[823] + profile.getHash());
        Steerable itextureobject = memoryCache.getHandle(resourcelocation);
        if (itextureobject != null) {
            if (listener != null) {
                listener.onTextureLoaded(type, resourcelocation);
            }
        } else {
            // Files are sharded by the first two hash characters: hash "ab12..." is stored at
            // cacheDir/ab/ab12...
            File file1 = new File(cacheDir, profile.getHash().substring(0, 2));
            File file2 = new File(file1, profile.getHash());
            // Only skins get a converter; other types pass null.
            PowerOfTwoTextureConverter object = type == MinecraftProfileTexture.Type.SKIN ? new PowerOfTwoTextureConverter() : null;
            ImageDownloader threaddownloadimagedata = new ImageDownloader(file2, profile.getUrl(), defaultTexture, new TextureCallback(this, object, listener, type, resourcelocation));
            // The location is returned at once, even though the image may still be downloading.
            memoryCache.loadTexture(resourcelocation, threaddownloadimagedata);
        }
        return resourcelocation;
    }

    private LoadingCache cache;

    public final Map getTextures(GameProfile profile) {
        // `getUnchecked` wraps loader failures in an unchecked exception. Each entry expires 15
        // seconds after its last access.
        return (Map) cache.getUnchecked(profile);
    }

    private static ResourceLocation defaultTexture = new ResourceLocation(LiteralStrings.strings[824]);

    /**
     * Static accessor that lets other classes reach the session service.
     */
    public static MinecraftSessionService getSessionService(TextureDownloader downloader) {
        return downloader.sessionService;
    }

    private ItemRenderEngine memoryCache;

    private File cacheDir;

    public TextureDownloader(ItemRenderEngine manager, File cacheDir, MinecraftSessionService sessionService) {
        memoryCache = manager;
        this.cacheDir = cacheDir;
        this.sessionService = sessionService;
        cache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new TexturesCacheLoader(this));
    }
}
