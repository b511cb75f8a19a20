/*
 * Picks a replacement texture for a mob's texture location, using either rules from a properties
 * file or numbered copies of the texture, and caches the choice per texture path. selectVariant is
 * the entry point. On first use it runs initialize, which pre-fills the cache for a fixed list of
 * names. getCachedProperties fills each cache entry through findVariantRule, which loads a
 * properties file found beside a derived base location or else scans for numbered alternatives
 * with buildAlternatives. assignVariant and applyToChildren store a mob's block position, biome,
 * data flags and seed, which selectVariant later reads to test rules and pick a variant. All state
 * is static and shared, and reload clears the cache.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

public final class RandomMobs
{
    /**
     * Maps a texture path string to its resolved properties; findVariantRule never returns null,
     * so each stored value is non-null.
     */
    private static Map cache;
    private static String pngSuffix;
    private static String propertiesSuffix;
    private static String mobPathPrefix;
    /**
     * Becomes true only once initialize finds a current entity; until then every selectVariant
     * call retries initialize.
     */
    private static boolean loaded;
    /**
     * Its hoveredEntity is the mob whose texture selectVariant resolves, so results depend on
     * which entity it holds at call time.
     */
    private static WorldGridRenderer currentEntity;
    private static String entityTexturePrefix;
    private static String[] knownSuffixes;
    /**
     * Set for the whole of selectVariant and cleared in its finally block, so an exception thrown
     * mid-resolution still resets it.
     */
    private static boolean resolving;
    private static Random random;
    private ActionDispatcher mobProperties;
    private ActionHandler4 actionHandler;
    
    /**
     * Returns the input unchanged when any precondition fails. Otherwise it tests each rule in
     * turn and lets the first matching rule pick with the mob's seed; when no rule matches, it
     * indexes the fallbacks by that seed.
     */
    public static ResourceLocation selectVariant(final ResourceLocation textureLocation) {
        // guards against re-entry while a variant is being resolved
        if (RandomMobs.resolving) {
            return textureLocation;
        }
        RandomMobs.resolving = true;
        try {
            if (!RandomMobs.loaded) {
                initialize();
            }
            if (RandomMobs.currentEntity == null) {
                return textureLocation;
            }
            final Entity hovered = RandomMobs.currentEntity.hoveredEntity;
            if (!(hovered instanceof AbstractMob)) {
                return textureLocation;
            }
            final AbstractMob mob = (AbstractMob)hovered;
            final String path = textureLocation.path;
            // Only paths under this prefix are handled; toBaseLocation tests and rewrites the same
            // prefix.
            if (!path.startsWith(StringConstants.strings[936])) {
                return textureLocation;
            }
            final RandomEntityProperties props = getCachedProperties(textureLocation);
            if (props == null) {
                return textureLocation;
            }
            // Rules are tried in array order and the first match returns, so earlier rules take
            // precedence over later ones.
            if (props.rules != null) {
                for (int i = 0; i < props.rules.length; ++i) {
                    final WeightedPicker rule = props.rules[i];
                    final AbstractMob mob2 = mob;
                    final WeightedPicker weightedPicker = rule;
                    boolean matches = true;
                    // Conditions are checked in the order biome, height, name, then data flags.
                    // Any failure leaves the labeled block with matches false, and a null
                    // condition field means no restriction.
                    Label_0221: {
                        // The biome is compared by reference (==), so the mob's biome must be the
                        // very object stored in the table.
                        if (weightedPicker.seedTable != null) {
                            final Biome currentBiome = mob2.biome;
                            boolean biomeOk = false;
                            for (int j = 0; j < weightedPicker.seedTable.length; ++j) {
                                if (weightedPicker.seedTable[j] == currentBiome) {
                                    biomeOk = true;
                                    break;
                                }
                            }
                            if (!biomeOk) {
                                matches = false;
                                break Label_0221;
                            }
                        }
                        // The height test is skipped while blockPos is still null, which is the
                        // state before assignVariant has run, so such a mob passes this condition.
                        if (weightedPicker.fallback != null && mob2.blockPos != null && !weightedPicker.fallback.test(mob2.blockPos.y)) {
                            matches = false;
                            break Label_0221;
                        }
                        {
                            if (weightedPicker.source != null) {
                                final WildcardPattern src = weightedPicker.source;
                                String name = null;
                                // A mob without a custom name keeps name null, so any non-null
                                // name condition fails for it.
                                if (mob2.hasCustomName()) {
                                    name = mob2.getNameTagString();
                                }
                                boolean sourceOk = false;
                                if (name != null) {
                                    // Type 0 is exact equality, 1 is a wildcard match, 3 is a
                                    // regex match, and 2 and 4 are those two with only the name
                                    // lowercased. Any other type throws IllegalArgumentException
                                    // out of selectVariant.
                                    switch (src.patternType) {
                                        case 0: {
                                            sourceOk = name.equals(src.pattern);
                                            break;
                                        }
                                        case 1: {
                                            sourceOk = WildcardPattern.wildcardMatch(name, src.pattern);
                                            break;
                                        }
                                        case 2: {
                                            sourceOk = WildcardPattern.wildcardMatch(name.toLowerCase(), src.pattern);
                                            break;
                                        }
                                        case 3: {
                                            sourceOk = WildcardPattern.regexMatch(name, src.pattern);
                                            break;
                                        }
                                        case 4: {
                                            sourceOk = WildcardPattern.regexMatch(name.toLowerCase(), src.pattern);
                                            break;
                                        }
                                        default: {
                                            throw new IllegalArgumentException(ConstantStrings.stringPool[143] + src.patternType);
                                        }
                                    }
                                }
                                if (!sourceOk) {
                                    matches = false;
                                    break Label_0221;
                                }
                            }
                            // Only CreatureEntity mobs are tested here; other mobs skip this
                            // condition and can still match.
                            if (weightedPicker.choices != null && mob2 instanceof CreatureEntity) {
                                final CreatureEntity m = (CreatureEntity)mob2;
                                final int dataFlags = m.getDataFlags();
                                // A negative flags value counts as no match, whatever choices
                                // exist.
                                if (dataFlags < 0) {
                                    matches = false;
                                }
                                else {
                                    boolean flagsOk = false;
                                    for (int k = 0; k < weightedPicker.choices.length; ++k) {
                                        final IntArrayTag2 ch = weightedPicker.choices[k];
                                        // An entry matches when its index equals the flags and it
                                        // either has no values or Config2.matchesKey accepts them;
                                        // the first such entry is enough.
                                        if (ch.index == dataFlags) {
                                            if (ch.values == null || Config2.matchesKey(0, ch.values)) {
                                                flagsOk = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!flagsOk) {
                                        matches = false;
                                    }
                                }
                            }
                        }
                    }
                    if (matches) {
                        return rule.pick(textureLocation, mob.uniqueId);
                    }
                }
            }
            if (props.fallbacks != null) {
                // The seed set by assignVariant is non-negative, so the index is in range; for
                // example, seed 7 with 3 fallbacks gives index 1.
                final int idx = mob.uniqueId % props.fallbacks.length;
                return props.fallbacks[idx];
            }
            return textureLocation;
        }
        finally {
            RandomMobs.resolving = false;
        }
    }
    
    /**
     * Records the position truncated to ints and the biome from world.getTile at x and z. It then
     * finds the entity with the same id through Config2.getCommand() and copies its data flags and
     * UUID-based seed. If that lookup fails, position and biome are still set but flags and seed
     * stay as they were.
     */
    public static void assignVariant(final Entity entity, final World world) {
        if (!(entity instanceof AbstractMob)) {
            return;
        }
        if (world == null) {
            return;
        }
        final AbstractMob mob = (AbstractMob)entity;
        // The int casts truncate toward zero, so a posX of -0.5 becomes 0, not -1.
        mob.blockPos = new IntTriple((int)mob.posX, (int)mob.posY, (int)mob.posZ);
        mob.biome = world.getTile((int)mob.posX, (int)mob.posZ);
        final ServerWorld command = Config2.getCommand();
        if (command == null) {
            return;
        }
        final Entity entity2 = command.getEntityById(entity.entityId);
        if (!(entity2 instanceof AbstractMob)) {
            return;
        }
        final AbstractMob assignedMob = (AbstractMob)entity2;
        final UUID uuid = assignedMob.entityUniqueId;
        if (mob instanceof CreatureEntity && entity2 instanceof CreatureEntity) {
            copyVariant((CreatureEntity)mob, (CreatureEntity)assignedMob);
        }
        // non-negative seed derived from the entity's UUID
        mob.uniqueId = (int)(uuid.getLeastSignificantBits() & 0x7FFFFFFFL);
    }
    
    /**
     * Copies the looked-up entity's data flags onto the given one, where selectVariant's flag
     * condition reads them.
     */
    private static void copyVariant(final CreatureEntity mob, final CreatureEntity assigned) {
        final int assignedFlags = assigned.getDataFlags();
        mob.setDataFlags(assignedFlags);
    }
    
    /**
     * Runs assignVariant on each entry of pendingEntities; entries that are not AbstractMob are
     * ignored there.
     */
    public static void applyToChildren(final World ws) {
        if (ws == null) {
            return;
        }
        final List list = ws.pendingEntities;
        for (int i = 0; i < list.size(); ++i) {
            assignVariant((Entity)list.get(i), ws);
        }
    }
    
    /**
     * Memoizes by path alone, so two locations with the same path and different domains share one
     * entry. Because findVariantRule never returns null, each path is resolved only once until
     * reload clears the cache.
     */
    private static RandomEntityProperties getCachedProperties(final ResourceLocation loc) {
        final String path = loc.path;
        RandomEntityProperties rep = (RandomEntityProperties)cache.get(path);
        if (rep == null) {
            rep = findVariantRule(loc);
            cache.put(path, rep);
        }
        return rep;
    }
    
    /**
     * First tries the base location, with one trailing strings[180] removed and strings[302]
     * appended. If that resource is missing, it strips one known suffix and tries again. A
     * properties file that loads and is accepted wins; otherwise the result is built from numbered
     * alternatives, so the return value is never null.
     */
    private static RandomEntityProperties findVariantRule(final ResourceLocation loc) {
        final String path = loc.path;
        ResourceLocation propLoc = null;
        final ResourceLocation baseLoc = toBaseLocation(loc);
        if (baseLoc != null) {
            final String domain = baseLoc.domain;
            final String basePath = baseLoc.path;
            String cleanPath;
            // Removes a single trailing strings[180] before the properties extension is appended.
            if (basePath.endsWith(LiteralStrings.strings[180])) {
                cleanPath = basePath.substring(0, basePath.length() - LiteralStrings.strings[180].length());
            }
            else {
                cleanPath = basePath;
            }
            final String propPath = cleanPath + LiteralStrings.strings[302];
            propLoc = new ResourceLocation(domain, propPath);
            if (!Config2.exists(propLoc)) {
                final String stripped = stripKnownSuffix(cleanPath);
                if (stripped != null) {
                    propLoc = new ResourceLocation(domain, stripped + LiteralStrings.strings[302]);
                    if (!Config2.exists(propLoc)) {
                        propLoc = null;
                    }
                }
                else {
                    propLoc = null;
                }
            }
        }
        if (propLoc != null) {
            final RandomEntityProperties rep = loadProperties(propLoc, loc);
            if (rep != null) {
                return rep;
            }
        }
        final ResourceLocation[] alternatives = buildAlternatives(loc);
        return new RandomEntityProperties(path, alternatives);
    }
    
    /**
     * Returns the path without the first suffix in array order that it ends with, or null when
     * none applies, which tells findVariantRule to give up on a properties file.
     */
    private static String stripKnownSuffix(String path) {
        for (int i = 0; i < RandomMobs.knownSuffixes.length; ++i) {
            final String suffix = RandomMobs.knownSuffixes[i];
            if (path.endsWith(suffix)) {
                return path.substring(0, path.length() - suffix.length());
            }
        }
        return null;
    }
    
    /**
     * Swaps prefix strings[936] for strings[941] and keeps the domain and the rest of the path;
     * returns null when the prefix is absent.
     */
    public static ResourceLocation toBaseLocation(final ResourceLocation loc) {
        final String path = loc.path;
        if (!path.startsWith(StringConstants.strings[936])) {
            return null;
        }
        final String suffix = path.substring(StringConstants.strings[936].length());
        final String basePath = StringConstants.strings[941] + suffix;
        return new ResourceLocation(loc.domain, basePath);
    }
    
    /**
     * The list starts with the original location, so numbered candidates begin at index 2 and the
     * original stays at position 0.
     */
    private static ResourceLocation[] buildAlternatives(final ResourceLocation loc) {
        final List<ResourceLocation> list = new ArrayList<ResourceLocation>();
        list.add(loc);
        final ResourceLocation baseLoc = toBaseLocation(loc);
        if (baseLoc == null) {
            return null;
        }
        // The bound grows by one with each hit. With no numbered files, indices 2 through 11 are
        // checked; if files 2 and 3 exist, the list reaches size 3 and indices up to 13 are
        // checked.
        for (int i = 1; i < list.size() + 10; ++i) {
            final ResourceLocation candidate = withVariantIndex(baseLoc, i + 1);
            if (Config2.exists(candidate)) {
                list.add(candidate);
            }
        }
        // Holding only the original means there are no alternatives, and the result is null.
        if (list.size() <= 1) {
            return null;
        }
        final ResourceLocation[] alternatives = list.toArray(new ResourceLocation[list.size()]);
        Config2.logDebug(StringConstants.strings[937] + loc.path + StringConstants.strings[938] + alternatives.length);
        return alternatives;
    }
    
    /**
     * Inserts the index before the path's last dot, so a/b.png with index 2 becomes a/b2.png.
     * Returns null for a null location or a path with no dot.
     */
    public static ResourceLocation withVariantIndex(final ResourceLocation loc, final int index) {
        if (loc == null) {
            return null;
        }
        final String path = loc.path;
        // The search covers the whole path, so a dot in a directory name is used when the file
        // name itself has none.
        final int dotPos = path.lastIndexOf(46);
        if (dotPos < 0) {
            return null;
        }
        final String pre = path.substring(0, dotPos);
        final String suffix = path.substring(dotPos);
        final String newPath = pre + index + suffix;
        return new ResourceLocation(loc.domain, newPath);
    }
    
    /**
     * Returns null when no stream opens, on FileNotFoundException or IOException, or when
     * rep.matches rejects the path; each null makes findVariantRule fall back to numbered
     * alternatives.
     */
    private static RandomEntityProperties loadProperties(final ResourceLocation propLoc, final ResourceLocation sourceLoc) {
        try {
            final String path = propLoc.path;
            Config2.logDebug(StringConstants.strings[937] + sourceLoc.path + StringConstants.strings[938] + path);
            final InputStream is = Config2.openStream(propLoc);
            if (is == null) {
                Config2.logWarn(StringConstants.strings[939] + path);
                return null;
            }
            final Properties props = new Properties();
            try {
                props.load(is);
            }
            finally {
                // The stream is closed even when load throws, and that IOException is then handled
                // by the catch below.
                is.close();
            }
            final RandomEntityProperties rep = new RandomEntityProperties(props, path, sourceLoc);
            if (!rep.matches(path)) {
                return null;
            }
            return rep;
        }
        catch (FileNotFoundException e2) {
            Config2.logWarn(StringConstants.strings[940] + sourceLoc.path);
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Clears the cache on every call but reinitializes only when Config2.isEnabled(). loaded is
     * not reset, so when that check is false the cache refills lazily through selectVariant.
     */
    public static void reload() {
        RandomMobs.cache.clear();
        if (Config2.isEnabled()) {
            initialize();
        }
    }
    
    /**
     * Returns early, leaving loaded false, while there is no current entity. Otherwise it builds
     * each path from the prefix, a name and strings[180], warns when that resource is missing, and
     * resolves it into the cache.
     */
    private static void initialize() {
        RandomMobs.currentEntity = Config2.getCurrentEntity();
        if (RandomMobs.currentEntity == null) {
            return;
        }
        RandomMobs.loaded = true;
        final List<String> entityNames = new ArrayList<String>();
        entityNames.add(StringConstants.strings[942]);
        entityNames.add(StringConstants.strings[943]);
        entityNames.add(StringConstants.strings[944]);
        entityNames.add(StringConstants.strings[945]);
        entityNames.add(StringConstants.strings[946]);
        entityNames.add(StringConstants.strings[947]);
        entityNames.add(StringTable7.strings[644]);
        entityNames.add(StringConstants.strings[948]);
        entityNames.add(StringConstants.strings[949]);
        entityNames.add(StringConstants.strings[950]);
        entityNames.add(StringConstants.strings[951]);
        entityNames.add(StringConstants.strings[952]);
        entityNames.add(StringConstants.strings[953]);
        entityNames.add(StringConstants.strings[954]);
        entityNames.add(StringConstants.strings[955]);
        entityNames.add(StringConstants.strings[956]);
        entityNames.add(StringConstants.strings[957]);
        entityNames.add(StringConstants.strings[958]);
        entityNames.add(StringConstants.strings[959]);
        entityNames.add(StringConstants.strings[960]);
        entityNames.add(StringConstants.strings[961]);
        entityNames.add(StringConstants.strings[962]);
        entityNames.add(StringConstants.strings[963]);
        entityNames.add(StringConstants.strings[964]);
        entityNames.add(StringConstants.strings[965]);
        entityNames.add(StringConstants.strings[966]);
        entityNames.add(StringConstants.strings[967]);
        entityNames.add(StringConstants.strings[968]);
        entityNames.add(StringConstants.strings[969]);
        entityNames.add(StringConstants.strings[970]);
        entityNames.add(StringConstants.strings[971]);
        entityNames.add(StringConstants.strings[972]);
        entityNames.add(StringConstants.strings[973]);
        entityNames.add(StringConstants.strings[974]);
        entityNames.add(StringConstants.strings[975]);
        entityNames.add(StringConstants.strings[976]);
        entityNames.add(StringConstants.strings[977]);
        entityNames.add(StringConstants.strings[978]);
        entityNames.add(StringConstants.strings[979]);
        entityNames.add(StringConstants.strings[980]);
        entityNames.add(StringConstants.strings[981]);
        entityNames.add(StringConstants.strings[982]);
        entityNames.add(StringConstants.strings[983]);
        entityNames.add(StringConstants.strings[984]);
        for (int i = 0; i < entityNames.size(); ++i) {
            final String name = entityNames.get(i);
            final String path = StringConstants.strings[936] + name + LiteralStrings.strings[180];
            final ResourceLocation rl = new ResourceLocation(path);
            if (!Config2.exists(rl)) {
                Config2.logWarn(StringConstants.strings[985] + rl);
            }
            // Runs even for missing textures, so they get cache entries too, usually holding no
            // alternatives.
            getCachedProperties(rl);
        }
    }
    
    static {
        RandomMobs.cache = new HashMap();
        RandomMobs.pngSuffix = ".png";
        RandomMobs.propertiesSuffix = ".properties";
        RandomMobs.mobPathPrefix = "mcpatcher/mob/";
        RandomMobs.loaded = false;
        RandomMobs.currentEntity = null;
        RandomMobs.entityTexturePrefix = "textures/entity/";
        RandomMobs.knownSuffixes = new String[] { StringConstants.strings[986], StringConstants.strings[987], StringConstants.strings[988], StringConstants.strings[989], StringConstants.strings[990], StringConstants.strings[987], StringConstants.strings[991], StringConstants.strings[992], StringConstants.strings[993], StringConstants.strings[994] };
        RandomMobs.resolving = false;
        new Random();
    }
}
