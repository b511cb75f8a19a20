/*
 * Keeps a cache of texture objects keyed by resource location, loading each one on its first bind
 * and then binding it either as an object or by its numeric id. Every load goes through
 * loadTexture, which calls setControl with the pack source and stores the result in the cache.
 * register also keeps successful loads as listeners that onUpdate ticks, and addAtlas additionally
 * maps the atlas's type number to its location. handle runs on a pack reload, deleting textures
 * under two reserved prefixes and reloading the rest in place, while createLocation mints a
 * numbered location per name.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ItemRenderEngine implements UpdateListener, Handler
{
    /**
     * Atlas type number to location; written only by addAtlas and read through getLocation and its
     * aliases.
     */
    private Map typeMap;
    private static Logger logger;
    /**
     * Textures that loaded through register, in registration order; onUpdate ticks each one.
     */
    private List listeners;
    /**
     * Location to texture object; each loadTexture call that returns stores an entry here, the
     * shared atlas when the load failed.
     */
    private Map cache;
    private PackSource observable;
    /**
     * Per-name counters for createLocation, so repeated names get numbers 1, 2, 3 and so on.
     */
    private Map pending;
    
    public final boolean addAtlas(final ResourceLocation atlasType, final TextureAtlas atlasEntry) {
        // The mapping is added only after the texture loads; a failed load leaves typeMap
        // unchanged, though the cache then holds the shared atlas.
        if (this.register(atlasType, atlasEntry)) {
            this.typeMap.put(atlasEntry.atlasType, atlasType);
            return true;
        }
        return false;
    }
    
    /** Binds the texture at a path, as the player list overlay binds its icons. */
    public final void bindTexture(String path) {
        this.bindTexture(new ResourceLocation(path));
    }

    // the bind, under the name that the display-list batch and a menu call
    public final void bind(final ResourceLocation location) {
        this.bindTexture(location);
    }

    public final void bindTexture(ResourceLocation cache) {
        // With the option on, the location may be swapped for a variant first, so the cache key is
        // the variant and not the requested location.
        if (ClientConfig.isEnabled()) {
            cache = RandomMobs.selectVariant(cache);
        }
        Object locationMap;
        if ((locationMap = this.cache.get(cache)) == null) {
            locationMap = new TextureLoader(cache);
            this.loadTexture(cache, (Steerable)locationMap);
        }
        // Direct mode passes the object itself; otherwise only its getTimer value is bound, the
        // same number that handle gives to glDeleteTextures.
        if (ClientConfig.isDirectMode()) {
            TextureUtil.bindTexture((Steerable)locationMap);
            return;
        }
        TextureUtils.bindTexture(((Steerable)locationMap).getTimer());
    }

    // a texture already loaded, bound by itself: the item renderer binds the atlases so
    public final void bindTexture(Steerable texture) {
        if (ClientConfig.isDirectMode()) {
            TextureUtil.bindTexture(texture);
            return;
        }
        TextureUtils.bindTexture(texture.getTimer());
    }
    
    /**
     * Locations that are not cached are ignored. Otherwise the entry is dropped before its id goes
     * to TextureUtils.deleteTexture.
     */
    public final void removeTexture(final ResourceLocation resourceLocation) {
        final Steerable steerable;
        if ((steerable = this.getHandle(resourceLocation)) != null) {
            this.cache.remove(resourceLocation);
            TextureUtils.deleteTexture(steerable.getTimer());
        }
    }
    
    public final ResourceLocation getLocation(final int key) {
        // The int key is boxed to Integer to match the keys addAtlas stores; a type that no atlas
        // registered yields null.
        return (ResourceLocation) this.typeMap.get(key);
    }

    public final ResourceLocation getWrap(final int key) {
        return this.getLocation(key);
    }

    public final ResourceLocation getResourceLocation(final int key) {
        return this.getLocation(key);
    }

    public final Steerable getTextureMap(final ResourceLocation resourceLocation) {
        return this.getHandle(resourceLocation);
    }

    public static ResourceLocation blankLocation = TextureAtlas.blankLocation;

    public static void renderQuad(Tessellator tessellator, float maxU, float minV, float minU, float maxV, int width, int height, float thickness) {
        ItemInHandRenderer.drawTexturedQuad(tessellator, maxU, minV, minU, maxV, width, height, thickness);
    }
    
    @Override
    public final void onUpdate() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((UpdateListener) iterator.next()).onUpdate();
        }
    }
    
    @Override
    public final void handle(final PackSource observable2) {
        ClientConfig.logSection(ConstantStrings.stringPool[460]);
        ClientConfig.logInfo(ConstantStrings.stringPool[461] + ClientConfig.getVersion());
        // Textures under the two reserved path prefixes are deleted and dropped; the rest are reloaded below.
        final Iterator iterator = this.cache.keySet().iterator();
        while (iterator.hasNext()) {
            final ResourceLocation resourceLocation = (ResourceLocation) iterator.next();
            final String path = resourceLocation.path;
            if (path.startsWith(LiteralStrings.strings[187]) || path.startsWith(ConstantStrings.stringPool[462])) {
                final Steerable steerable = (Steerable) this.cache.get(resourceLocation);
                final int timer;
                // Values of zero or below are skipped, so only positive ids reach
                // glDeleteTextures; the entry is dropped either way.
                if ((timer = steerable.getTimer()) > 0) {
                    GL11.glDeleteTextures(timer);
                }
                // Removing through the iterator keeps the key-set walk valid, which calling
                // cache.remove here would break.
                iterator.remove();
            }
        }
        // Each reload puts under a key already present, which replaces the value without changing
        // the map's structure, so this walk over entrySet stays valid.
        for (final Map.Entry<ResourceLocation, Steerable> entry : (Set<Map.Entry<ResourceLocation, Steerable>>) this.cache.entrySet()) {
            this.loadTexture(entry.getKey(), entry.getValue());
        }
    }
    
    public final Steerable getHandle(final ResourceLocation resourceLocation) {
        return (Steerable) this.cache.get(resourceLocation);
    }
    
    /**
     * A value is always stored under the location. On IOException it is the shared atlas and the
     * result is false. Any other throwable becomes a crash report and is rethrown wrapped.
     */
    // an image texture for the location, loaded as bindTexture loads an uncached one, under the
    // form that the post-processing layout calls
    public final boolean loadTexture(final ResourceLocation resourceLocation) {
        return this.loadTexture(resourceLocation, new TextureLoader(resourceLocation));
    }

    public final boolean loadTexture(final ResourceLocation resourceLocation, final Steerable dao) {
        boolean b = true;
        Steerable sharedAtlas = dao;
        try {
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            // setControl is the only call inside the try, so whatever it throws decides which
            // handler below runs.
            dao.setControl(this.observable);
        }
        catch (IOException ex) {
            ItemRenderEngine.logger.warn(ConstantStrings.stringPool[454] + resourceLocation, ex);
            sharedAtlas = TextureUtils.sharedAtlas;
            this.cache.put(resourceLocation, sharedAtlas);
            b = false;
        }
        catch (Throwable t) {
            // The report names the location and, computed lazily through tryRun, the texture's
            // class name.
            final CrashReport report = CrashReport.report(t, ConstantStrings.stringPool[455]);
            final CrashReport crashReport = report;
            final String s = ConstantStrings.stringPool[456];
            final int n = 1;
            final CrashReportSection category = crashReport.addEntry(s, n);
            category.addDetail(ConstantStrings.stringPool[457], resourceLocation);
            final CrashReportSection crashDetail = category;
            final String s2 = ConstantStrings.stringPool[458];
            final Steerable steerable = dao;
            crashDetail.tryRun(s2, () -> steerable.getClass().getName());
            // Rethrowing here skips the put below, so a throwable other than IOException leaves
            // the cache unchanged for this location.
            throw new ReportedException(report);
        }
        this.cache.put(resourceLocation, sharedAtlas);
        return b;
    }
    
    public final boolean register(final ResourceLocation resourceLocation, final Steerable dao) {
        // Only a successful load makes the texture a listener, so a failed one is cached as the
        // shared atlas but never ticked.
        if (this.loadTexture(resourceLocation, dao)) {
            this.listeners.add(dao);
            return true;
        }
        return false;
    }
    
    public ItemRenderEngine(final PackSource observable) {
        this.cache = Maps.newHashMap();
        this.typeMap = Maps.newHashMap();
        this.listeners = Lists.newArrayList();
        this.pending = Maps.newHashMap();
        this.observable = observable;
    }
    
    /** createLocation, under the name that the default pack's list entry registers its icon by. */
    public final ResourceLocation registerTexture(String name, ImageRaster raster) {
        return this.createLocation(name, raster);
    }

    public final ResourceLocation createLocation(final String s, ImageRaster imageRaster) {
        // For that one name the raster is first passed through ClientConfig.openStream.
        if (s.equals(StringConstants3.stringTable[816])) {
            imageRaster = ClientConfig.openStream(imageRaster);
        }
        Integer value;
        // The first call for a name stores 1 and each later call increments it, so two calls with
        // the same name give 1 then 2, each formatted with the name into the path.
        if ((value = (Integer) this.pending.get(s)) == null) {
            value = 1;
        }
        else {
            ++value;
        }
        this.pending.put(s, value);
        final ResourceLocation location = new ResourceLocation(String.format(ConstantStrings.stringPool[459], s, value));
        // The load result is ignored, so the location is returned even when loading failed and the
        // cache holds the shared atlas for it.
        this.loadTexture(location, imageRaster);
        return location;
    }
    
    static {
        ItemRenderEngine.logger = LogManager.getLogger();
    }
}
