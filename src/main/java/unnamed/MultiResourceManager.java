/*
 * Combines resource providers into one lookup keyed by domain. onItemsLoaded clears the index,
 * files each provider under every domain it names, registers a preview-based texture and then
 * calls every registered handler. Lookups go to the ResourceLocator for the requested domain.
 * Handlers added through onSceneLoaded are stored for later reloads and also called at once.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiResourceManager implements SceneListener
{
    private StatusPanel resourcePack;
    private GsonRegistry resourceType;
    private NamedSoundPacket resourceSerializer;
    private List reloadListeners;
    /**
     * Maps each domain string to the ResourceLocator holding the providers that serve it.
     */
    private Map entriesByDomain;
    /**
     * A linked set, so domains keep the order in which providers first named them.
     */
    private Set domains;
    private StatusWindow resourceIndex;
    private static Logger logger = LogManager.getLogger();
    private static Joiner joiner;
    
    // Initialization
    static
    {
        MultiResourceManager.joiner = Joiner.on(LiteralStrings.strings[310]);
    }
    
    public MultiResourceManager(GsonRegistry gsonRegistry) {
        this.entriesByDomain = Maps.newHashMap();
        this.reloadListeners = Lists.newArrayList();
        this.domains = Sets.newLinkedHashSet();
        this.resourceType = gsonRegistry;
    }
    
    /**
     * Providers are appended to each domain's list in the order they arrive, so the list order
     * follows the pack list passed to onItemsLoaded.
     */
    private void indexPackEntry(ResourceProvider2 resourceProvider) {
        final Iterator<String> iterator = resourceProvider.getNames().iterator();
        while (iterator.hasNext()) {
            final String domain = iterator.next();
            this.domains.add(domain);
            ResourceLocator resourcePackPool = (ResourceLocator)this.entriesByDomain.get(domain);
            if (resourcePackPool == null) {
                resourcePackPool = new ResourceLocator(this.resourceType);
                this.entriesByDomain.put(domain, resourcePackPool);
            }
            resourcePackPool.packs.add(resourceProvider);
        }
    }
    
    @Override
    public final void onItemsLoaded(final List resourcePack) {
        // Both index structures are emptied first, so packs missing from the new list leave no
        // stale entries.
        this.entriesByDomain.clear();
        this.domains.clear();
        MultiResourceManager.logger.info(StringTable4.strings[369] + MultiResourceManager.joiner.join(Iterables.transform(resourcePack, new UnwrapFunction(this))));
        final Iterator<ResourceProvider2> iterator = (Iterator<ResourceProvider2>)resourcePack.iterator();
        while (iterator.hasNext()) {
            this.indexPackEntry(iterator.next());
        }
        this.registerFallbackLoader();
        // Handlers run only after the index is rebuilt, so they see the new pack set.
        this.notifyListeners();
    }
    
    /**
     * Builds an ImageRaster from the chosen pack's image and registers it with the texture
     * manager, storing the result in ClientMain.defaultFont.
     */
    public static void registerFallbackLoader()
    {
        final ClientMain mainInst = ClientMain.getInstance();
        
        // Nothing to register before the client exists
        if (mainInst == null) 
        {
            return;
        }
        
        // Register an image built from the default pack's preview
        final ImageRaster fallbackLoader = new ImageRaster(MultiResourceManager.findDefaultEntry().getImage());
        ClientMain.defaultFont = GameClient.getInstance().textureManager.createLocation(StringTable4.strings[370], fallbackLoader);
    }
    
    /**
     * Picks a pack: the default pack when none are loaded, otherwise the first, the scheduler's
     * selected index, or the last, depending on the mode setting.
     */
    private static ResourceProvider2 findDefaultEntry()
    {
    	ResourceProvider2[] entries;
        
        // Return default resource pack entry
    	if ((entries = DisplayConfig.getPacks()).length <= 0) 
        {
            return DisplayConfig.getDefaultPack();
        }
    	
        // Copy the pack entries
        final ResourceProvider2[] defaultEntries = new ResourceProvider2[entries.length];
        // Lookups index this copy, not the array returned by DisplayConfig.
        System.arraycopy(entries, 0, defaultEntries, 0, entries.length);
        
        try
        {            
            if(ClientMain.getInstance().moduleManager.scheduler.modeSetting.getValue().equals(StringTable4.strings[371]) != false)
            {
                return defaultEntries[0];
            }

            if(ClientMain.getInstance().moduleManager.scheduler.modeSetting.getValue().equals(StringTable4.strings[372]) != false)
            {
                // Return resource entry by profile index
                return defaultEntries[ClientMain.getInstance().moduleManager.scheduler.selectedIndex];
            }
            
            // Otherwise return the last entry
            return defaultEntries[defaultEntries.length-1];
        }
        
        catch (Exception e)
        {
            // Return the last entry if the lookup fails
           return defaultEntries[defaultEntries.length-1];
        }
    }
    
    @Override
    public final void onSceneLoaded(final Handler callback) 
    {
        // The handler is stored for later reloads and also called now, so it sees the current
        // state without waiting for the next reload.
        this.reloadListeners.add(callback);
        callback.handle(this);
    }
    
    @Override
    public final ResourcePack getResource(final ResourceLocation location) {
        try {
            final ResourceLocator resourcePack;
            // An unknown domain raises FileNotFoundException, and any throwable from the locator
            // is rethrown unchanged through sneakyThrow.
            if ((resourcePack = (ResourceLocator)this.entriesByDomain.get(location.domain)) != null) 
            {
                return resourcePack.getResource(location);
            }
            throw new FileNotFoundException(location.toString());
        } catch (Throwable thrown) {
            throw MultiResourceManager.sneakyThrow(thrown);
        }
    }
    
    @Override
    public final List listResources(final ResourceLocation location) throws FileNotFoundException {
        final ResourceLocator resourcePack;
        if ((resourcePack = (ResourceLocator)this.entriesByDomain.get(location.domain)) != null) 
        {
            return resourcePack.findAll(location);
        }
        throw new FileNotFoundException(location.toString());
    }
    
    @Override
    public final Set getNamespaces() {
        // This is the live set, which is cleared and refilled on each reload.
        return this.domains;
    }
    
    private void notifyListeners() {
    	final Iterator<Handler> iterator = this.reloadListeners.iterator();
        
    	while (iterator.hasNext()) 
        {
            final Handler callback;
            (callback = iterator.next()).handle(this);
        }
    }
    
    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Type erasure removes the cast, so checked exceptions pass through undeclared; the return
        // type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
