/*
 * Holds one entry's state as plain fields. It is built from a CompoundTag, from StatusEffectData
 * settings or from another record, and is written back into a new CompoundTag by copyTo. Many
 * public getters and setters under other names call a lower layer of accessors near the end of the
 * class, such as getOriginX, getStartTime and getCounter, so overriding one of those changes every
 * alias built on it. The static accessors that take a record read its fields directly and bypass
 * any such override. Reading a tag fills some missing keys with defaults taken from other fields.
 */
package unnamed;

/**
 * Mutable record of one entry's state. It is read from and written to a CompoundTag tag, and every
 * field round-trips under a fixed key from LiteralStrings.strings.
 */
public class StateRecord2
{
    private boolean hidden;
    private int chunkSize;
    private boolean locked;
    private boolean pinned;
    private boolean visible;
    /**
     * Loaded from its tag key, but copyTo writes the server's current time under that key instead,
     * so a write and read back leaves the time of writing here.
     */
    private long lastAccess;
    private boolean dirty;
    private boolean compressed;
    /**
     * Serialized as a nested tag by copyTo. The copy constructor makes both records point to the
     * same instance.
     */
    private TranslationMap extras;
    /**
     * Stays primary when the tag has no mode key at all.
     */
    private NamedEnumRegistry mode = NamedEnumRegistry.primary;
    private long createdAt;
    private int retryCount;
    private int priority;
    /**
     * Set only when a tag is loaded, from a key inside the nested bundle. copyTo writes it only as
     * part of that bundle.
     */
    private int revision;
    private int pageIndex;
    private String title;
    private long timestamp;
    private int flags;
    private long sizeBytes;
    private long offset;
    /**
     * The nested compound taken from the loaded tag. copy() writes it back as the extra tag.
     */
    private CompoundTag bundle;
    /**
     * copyTo reads its id, so it must be non-null before the record is serialized; the no-argument
     * constructor leaves it null.
     */
    public GameType fallback;
    // read by the filled bucket: while set, the water it empties evaporates instead of being placed
    public boolean isRemote;
    /**
     * Replaced from a tag only when the tag has both the mode key and the label key.
     */
    public String label = LiteralStrings.strings[139];
    private int checksum;
    private int dimension;
    
    
    public void setTitle(final String title) {
        this.setName(title);
    }
    
    public static GameType getFallback(final StateRecord2 record) {
        return record.fallback;
    }
    
    public void setOrigin(final int pageIndex, final int chunkSize, final int checksum) {
        this.pageIndex = pageIndex;
        this.chunkSize = chunkSize;
        this.checksum = checksum;
    }
    
    public int getPriority() {
        return this.priority;
    }
    
    public CompoundTag getBundle() {
        return this.bundle;
    }
    
    public TranslationMap getExtras() {
        return this.extras;
    }
    
    public static int getChunkSize(final StateRecord2 record) {
        return record.chunkSize;
    }
    
    public static boolean isVisible(final StateRecord2 record) {
        return record.visible;
    }
    
    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }
    
    /**
     * Goes through getTotalTime, so it matches the static getSizeBytes unless getTotalTime is
     * overridden.
     */
    public long getSizeBytes() {
        return this.getTotalTime();
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public static long getOffset(final StateRecord2 record) {
        return record.offset;
    }
    
    /**
     * Uses this record's own bundle as the nested extra tag, while copyTo(CompoundTag) puts the
     * caller's tag there instead.
     */
    public CompoundTag copy() {
        final CompoundTag tag = new CompoundTag();
        this.copyTo(tag, this.bundle);
        return tag;
    }
    
    public NamedEnumRegistry getMode() {
        return this.mode;
    }
    
    public int getChunkSize() {
        // Reads chunkSize through getOriginY rather than directly.
        return this.getOriginY();
    }
    
    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }
    
    public boolean isHidden() {
        return this.hidden;
    }
    
    public static boolean isPinned(final StateRecord2 record) {
        return record.pinned;
    }
    
    public boolean isPinned() {
        // Reads pinned through isEnabled, the same path isRaining uses.
        return this.isEnabled();
    }
    
    public static long getSizeBytes(final StateRecord2 record) {
        return record.sizeBytes;
    }
    
    public static NamedEnumRegistry getMode(final StateRecord2 record) {
        return record.mode;
    }
    
    public void setOffset(final long offset) {
        this.offset = offset;
    }
    
    /**
     * Writes every persisted field under its fixed key. mode is stored as its name plus its
     * sortOrder, so the loading constructor can resolve it by name and then check the stored
     * number.
     */
    private void copyTo(final CompoundTag target, final CompoundTag extraTag) {
        target.setLong(LiteralStrings.strings[538], this.timestamp);
        target.setString(LiteralStrings.strings[539], this.mode.name);
        target.setInteger(LiteralStrings.strings[540], this.mode.sortOrder);
        target.setString(LiteralStrings.strings[541], this.label);
        target.setInteger(LiteralStrings.strings[542], this.fallback.id);
        target.setBoolean(LiteralStrings.strings[543], this.compressed);
        target.setInteger(LiteralStrings.strings[544], this.pageIndex);
        target.setInteger(LiteralStrings.strings[545], this.chunkSize);
        target.setInteger(LiteralStrings.strings[546], this.checksum);
        target.setLong(LiteralStrings.strings[547], this.sizeBytes);
        target.setLong(LiteralStrings.strings[548], this.offset);
        target.setLong(LiteralStrings.strings[550], this.createdAt);
        // The stored lastAccess is not written here; the current server time is stored under its
        // key instead.
        target.setLong(LiteralStrings.strings[549], MinecraftServer.getTime());
        target.setString(LiteralStrings.strings[551], this.title);
        target.setInteger(LiteralStrings.strings[552], this.flags);
        target.setInteger(LiteralStrings.strings[553], this.priority);
        target.setBoolean(LiteralStrings.strings[554], this.pinned);
        target.setInteger(LiteralStrings.strings[555], this.retryCount);
        target.setBoolean(LiteralStrings.strings[556], this.hidden);
        target.setBoolean(LiteralStrings.strings[557], this.locked);
        target.setBoolean(LiteralStrings.strings[559], this.visible);
        target.setBoolean(LiteralStrings.strings[558], this.dirty);
        target.setTag(LiteralStrings.strings[561], this.extras.toTag());
        // With a null extra tag the nested key is left out, and a later load then leaves bundle
        // null and revision at zero.
        if (extraTag != null) {
            target.setTag(LiteralStrings.strings[512], extraTag);
        }
    }
    
    public static boolean isLocked(final StateRecord2 record) {
        return record.locked;
    }
    
    
    /**
     * Reads the fields from their keys in the same layout copyTo writes. The keys that may be
     * absent are checked with hasKey first and get defaults.
     */
    public StateRecord2(final CompoundTag tag) {
        this.extras = new TranslationMap();
        this.timestamp = tag.getLong(LiteralStrings.strings[538]);
        // The label is looked up only inside this branch, so a tag without a mode name keeps the
        // default label.
        if (tag.hasKey(LiteralStrings.strings[539], 8)) {
            this.mode = NamedEnumRegistry.byName(tag.getString(LiteralStrings.strings[539]));
            if (this.mode == null) {
                this.mode = NamedEnumRegistry.primary;
            }
            else if (this.mode.isPrimary) {
                // For example, a name that resolves to primary with no stored number leaves
                // version at 0, and the mode becomes defaultEntry. With a stored nonzero number it
                // stays primary.
                int version = 0;
                if (tag.hasKey(LiteralStrings.strings[540], 99)) {
                    version = tag.getInteger(LiteralStrings.strings[540]);
                }
                this.mode = ((this.mode == NamedEnumRegistry.primary && version == 0) ? NamedEnumRegistry.defaultEntry : this.mode);
            }
            if (tag.hasKey(LiteralStrings.strings[541], 8)) {
                this.label = tag.getString(LiteralStrings.strings[541]);
            }
        }
        this.fallback = GameType.getByID(tag.getInteger(LiteralStrings.strings[542]));
        if (tag.hasKey(LiteralStrings.strings[543], 99)) {
            this.compressed = tag.getBoolean(LiteralStrings.strings[543]);
        }
        else {
            this.compressed = true;
        }
        this.pageIndex = tag.getInteger(LiteralStrings.strings[544]);
        this.chunkSize = tag.getInteger(LiteralStrings.strings[545]);
        this.checksum = tag.getInteger(LiteralStrings.strings[546]);
        this.sizeBytes = tag.getLong(LiteralStrings.strings[547]);
        if (tag.hasKey(LiteralStrings.strings[548], 99)) {
            this.offset = tag.getLong(LiteralStrings.strings[548]);
        }
        else {
            // For example, a tag with sizeBytes 1200 and no offset key loads offset as 1200.
            this.offset = this.sizeBytes;
        }
        this.lastAccess = tag.getLong(LiteralStrings.strings[549]);
        this.createdAt = tag.getLong(LiteralStrings.strings[550]);
        this.title = tag.getString(LiteralStrings.strings[551]);
        this.flags = tag.getInteger(LiteralStrings.strings[552]);
        this.priority = tag.getInteger(LiteralStrings.strings[553]);
        this.pinned = tag.getBoolean(LiteralStrings.strings[554]);
        this.retryCount = tag.getInteger(LiteralStrings.strings[555]);
        this.hidden = tag.getBoolean(LiteralStrings.strings[556]);
        this.locked = tag.getBoolean(LiteralStrings.strings[557]);
        if (tag.hasKey(LiteralStrings.strings[558], 99)) {
            this.dirty = tag.getBoolean(LiteralStrings.strings[558]);
        }
        else {
            // Tags without this key load as dirty. The settings constructor instead starts it as
            // false.
            this.dirty = true;
        }
        if (tag.hasKey(LiteralStrings.strings[559], 99)) {
            this.visible = tag.getBoolean(LiteralStrings.strings[559]);
        }
        else {
            // For example, if fallback resolves to DEFAULT_VISIBLE and the key is absent, visible
            // loads as true; any other type loads as false.
            this.visible = (this.fallback == GameType.DEFAULT_VISIBLE);
        }
        if (tag.hasKey(LiteralStrings.strings[512], 10)) {
            // The nested compound is kept by reference rather than copied, and revision is read
            // out of it.
            this.bundle = (CompoundTag) tag.getTag(LiteralStrings.strings[512]);
            this.revision = this.bundle.getInteger(LiteralStrings.strings[560]);
        }
        if (tag.hasKey(LiteralStrings.strings[561], 10)) {
            this.extras.readFrom(tag.getTag(LiteralStrings.strings[561]));
        }
    }
    
    public int getPageIndex() {
        // Reads pageIndex through getOriginX.
        return this.getOriginX();
    }
    
    public void setChecksum(final int checksum) {
        this.checksum = checksum;
    }
    
    // The argument is ignored; a fixed value is stored.
    public void resetFlags(final int flags) {
        this.flags = 19133;
    }
    
    public static int getChecksum(final StateRecord2 record) {
        return record.checksum;
    }
    
    public int getRetryCount() {
        return this.retryCount;
    }
    
    // The argument is ignored; a fixed value is stored.
    public void resetChunkSize(final int chunkSize) {
        this.chunkSize = 64;
    }
    
    public void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
    }
    
    public String getTitle() {
        return this.getName();
    }
    
    public static int getRetryCount(final StateRecord2 record) {
        return record.retryCount;
    }
    
    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }
    
    public static String getLabel(final StateRecord2 record) {
        return record.label;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    public void setSizeBytes(final long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }
    
    public int getChecksum() {
        // Reads checksum through getOriginZ.
        return this.getOriginZ();
    }
    
    public long getCreatedAt() {
        return this.createdAt;
    }
    
    /**
     * Builds a fresh tag in which the given extraTag, if non-null, becomes the nested bundle in
     * place of this record's own.
     */
    public CompoundTag copyTo(final CompoundTag extraTag) {
        final CompoundTag tag = new CompoundTag();
        this.copyTo(tag, extraTag);
        return tag;
    }
    
    public GameType getFallback() {
        return this.fallback;
    }
    
    public static int getFlags(final StateRecord2 record) {
        return record.flags;
    }
    
    // The argument is ignored; the flag is always set.
    public void markDirty(final boolean b) {
        this.setInitialized(true);
    }
    
    public void setPriority(final int priority) {
        this.priority = priority;
    }
    
    public static boolean isCompressed(final StateRecord2 record) {
        return record.compressed;
    }
    
    public boolean isCompressed() {
        // Reads compressed through isStrict, the same flag areStructuresEnabled returns.
        return this.isStrict();
    }
    
    public long getTimestamp() {
        // Reads timestamp through getCurrentTime, the same path getSeed and getChunkSource use.
        return this.getCurrentTime();
    }
    
    public static int getPriority(final StateRecord2 record) {
        return record.priority;
    }
    
    public StateRecord2() {
        this.extras = new TranslationMap();
    }
    
    public boolean isDirty() {
        // Reads dirty through isInitialized; markDirty sets it to true through setInitialized.
        return this.isInitialized();
    }
    
    public static int getPageIndex(final StateRecord2 record) {
        return record.pageIndex;
    }
    
    /**
     * Copies only the listed settings, so the fields not named here, such as sizeBytes, keep their
     * zero or null defaults.
     */
    public StateRecord2(final StatusEffectData settings, final String title) {
        this.extras = new TranslationMap();
        this.timestamp = settings.duration;
        this.fallback = settings.effectType;
        this.compressed = settings.showParticles;
        this.title = title;
        this.locked = settings.stackable;
        this.mode = settings.mode;
        this.label = settings.translationKey;
        this.visible = settings.visible;
        this.dirty = false;
    }
    
    public void setMode(final NamedEnumRegistry mode) {
        this.mode = mode;
    }
    
    public long getOffset() {
        return this.offset;
    }
    
    public int getRevision() {
        return this.revision;
    }
    
    public int getFlags() {
        return this.flags;
    }
    
    public static int getRevision(final StateRecord2 record) {
        return record.revision;
    }
    
    public long getLastAccess() {
        return this.lastAccess;
    }
    
    public static boolean isHidden(final StateRecord2 record) {
        return record.hidden;
    }
    
    public StateRecord2(final StateRecord2 other) {
        // This fresh map is replaced further down by other.extras. The two records then share one
        // extras instance and one bundle, so a change made through either one shows in both.
        this.extras = new TranslationMap();
        this.timestamp = other.timestamp;
        this.mode = other.mode;
        this.label = other.label;
        this.fallback = other.fallback;
        this.compressed = other.compressed;
        this.pageIndex = other.pageIndex;
        this.chunkSize = other.chunkSize;
        this.checksum = other.checksum;
        this.sizeBytes = other.sizeBytes;
        this.offset = other.offset;
        this.lastAccess = other.lastAccess;
        this.createdAt = other.createdAt;
        this.bundle = other.bundle;
        this.revision = other.revision;
        this.title = other.title;
        this.flags = other.flags;
        this.priority = other.priority;
        this.pinned = other.pinned;
        this.retryCount = other.retryCount;
        this.hidden = other.hidden;
        this.locked = other.locked;
        this.visible = other.visible;
        this.dirty = other.dirty;
        this.extras = other.extras;
    }

    /**
     * Returns timestamp through getCurrentTime.
     */
    public long getSeed() {
        return this.getCurrentTime();
    }
    
    public long getChunkSource() {
        return this.getCurrentTime();
    }
    
    /**
     * getTime, getWorldTime and getDimensionId all return offset through getStartTime, and setTime
     * and setWorldTime write it.
     */
    public long getTime() {
        return this.getStartTime();
    }
    
    public long getWorldTime() {
        return this.getStartTime();
    }
    
    public void setTime(final long time) {
        this.setStartTime(time);
    }
    
    public void setWorldTime(final long time) {
        this.setStartTime(time);
    }
    
    /**
     * Backed by sizeBytes, so getSizeBytes, getTotalWorldTime and setTotalTime all act on that one
     * field.
     */
    public long getTotalTime() {
        return this.sizeBytes;
    }
    
    public long getTotalWorldTime() {
        return this.getTotalTime();
    }
    
    public void setTotalTime(final long time) {
        this.sizeBytes = time;
    }
    
    public int getSpawnX() {
        return this.getOriginX();
    }
    
    public int getSpawnY() {
        return this.getOriginY();
    }
    
    public int getSpawnZ() {
        return this.getOriginZ();
    }
    
    /**
     * setOrigin assigns the three fields directly, so an override of setOriginX changes setSpawnX
     * but not setSpawn or setPageInfo.
     */
    public void setSpawn(final int x, final int y, final int z) {
        this.setOrigin(x, y, z);
    }
    
    public void setSpawnX(final int x) {
        this.setOriginX(x);
    }
    
    public void setSpawnY(final int y) {
        this.setOriginY(y);
    }
    
    public void setSpawnZ(final int z) {
        this.setOriginZ(z);
    }
    
    /**
     * Backed by pinned; the rain timer setters both write priority through setCounter.
     */
    public boolean isRaining() {
        return this.isEnabled();
    }
    
    public void setRaining(final boolean raining) {
        this.setEnabled(raining);
    }
    
    public int getRainTimer() {
        return this.getCounter();
    }
    
    public void setRainTimer(final int time) {
        this.setCounter(time);
    }
    
    public void setRainTime(final int time) {
        this.setCounter(time);
    }
    
    /**
     * Reads hidden, which setThundering writes through setLocked; isHardcore and isActive read
     * locked instead.
     */
    public boolean isThundering() {
        return this.isHidden();
    }
    
    public void setThundering(final boolean thundering) {
        this.setLocked(thundering);
    }
    
    /**
     * Backed by retryCount through getLimit.
     */
    public int getThunderTimer() {
        return this.getLimit();
    }
    
    public void setThunderTimer(final int time) {
        this.setLimit(time);
    }
    
    public void setThunderTime(final int time) {
        this.setLimit(time);
    }
    
    /**
     * Returns the live extras instance, so changes made through getRules, getGameRules or
     * getSettings are what copyTo serializes.
     */
    public TranslationMap getRules() {
        return this.extras;
    }
    
    public TranslationMap getGameRules() {
        return this.getRules();
    }
    
    public TranslationMap getSettings() {
        return this.getRules();
    }
    
    public TranslationMap hasSufficientSkylight() {
        return this.getRules();
    }
    
    /**
     * Reads locked through isLocked, which only the constructors assign.
     */
    public boolean isHardcore() {
        return this.isLocked();
    }

    // the same flag under the name the death screen reads it by
    public boolean isIntegrated() {
        return this.isHardcore();
    }
    
    public boolean isActive() {
        return this.isLocked();
    }
    
    /**
     * Returns compressed through isStrict.
     */
    public boolean areStructuresEnabled() {
        return this.isStrict();
    }
    
    /**
     * Returns visible through isShared.
     */
    public boolean areCommandsAllowed() {
        return this.isShared();
    }
    
    /**
     * Returns fallback through getLayoutType, while the static getSource reads the field directly.
     */
    public GameType getSource() {
        return this.getLayoutType();
    }
    
    public GameType getGameMode() {
        return this.getLayoutType();
    }

    public GameType getGameType() {
        return this.getLayoutType();
    }
    
    public static GameType getSource(final StateRecord2 record) {
        return record.fallback;
    }
    
    public NamedEnumRegistry getGeneratorType() {
        return this.getMode();
    }
    
    public NamedEnumRegistry getTerrainType() {
        return this.getMode();
    }
    
    public String getWorldName() {
        return this.getName();
    }
    
    public String getName() {
        return this.title;
    }
    
    /**
     * Goes through copyData to copyTo, so the given tag, if non-null, becomes the nested bundle.
     */
    public CompoundTag toTag(final CompoundTag extraTag) {
        return this.copyData(extraTag);
    }
    
    public int getDimensionCode() {
        return this.dimension;
    }
    
    public long getDimensionId() {
        return this.getStartTime();
    }

    /**
     * Returns the bundle reference itself, so changes to it reach the tag that copy() writes.
     */
    public CompoundTag getPlayerTag() {
        return this.getExtraData();
    }

    public void setPageInfo(final int x, final int y, final int z) {
        this.setOrigin(x, y, z);
    }

    // ReadOnlyStateView overrides these, so the getters and setters above reach the wrapped record
    // through them.
    public boolean isInitialized() {
        return this.dirty;
    }

    public void setInitialized(final boolean initialized) {
        this.dirty = initialized;
    }

    /**
     * Backs getTime, getWorldTime and getDimensionId with offset.
     */
    public long getStartTime() {
        return this.offset;
    }

    public void setStartTime(final long time) {
        this.offset = time;
    }

    public long getCurrentTime() {
        return this.timestamp;
    }

    public long getLastUpdate() {
        return this.lastAccess;
    }

    public long getSize() {
        return this.createdAt;
    }

    public CompoundTag copyData(final CompoundTag extraTag) {
        return this.copyTo(extraTag);
    }

    public CompoundTag getData() {
        return this.copy();
    }

    public CompoundTag getExtraData() {
        return this.bundle;
    }

    /**
     * Backed by flags, the same field resetFlags overwrites.
     */
    public int getVersion() {
        return this.flags;
    }

    public void setVersion(final int version) {
        this.flags = version;
    }

    /**
     * Backed by priority, so getRainTimer and getPriority return the same value by different
     * paths.
     */
    public int getCounter() {
        return this.priority;
    }

    public void setCounter(final int counter) {
        this.priority = counter;
    }

    public int getLimit() {
        return this.retryCount;
    }

    public void setLimit(final int limit) {
        this.retryCount = limit;
    }

    /**
     * Returns revision, which is set only when a tag with a nested bundle is loaded or when a
     * record is copied.
     */
    public int getDuration() {
        return this.revision;
    }

    public int getOriginX() {
        return this.pageIndex;
    }

    public int getOriginY() {
        return this.chunkSize;
    }

    public int getOriginZ() {
        return this.checksum;
    }

    public void setOriginX(final int x) {
        this.pageIndex = x;
    }

    public void setOriginY(final int y) {
        this.chunkSize = y;
    }

    public void setOriginZ(final int z) {
        this.checksum = z;
    }

    /**
     * setTitle writes title through this method, and getTitle and getWorldName read it through
     * getName.
     */
    public void setName(final String name) {
        this.title = name;
    }

    public GameType getLayoutType() {
        return this.fallback;
    }

    public boolean isEnabled() {
        return this.pinned;
    }

    public void setEnabled(final boolean enabled) {
        this.pinned = enabled;
    }

    // The view's name for the setter of hidden; locked, which isLocked reads, has no setter.
    public void setLocked(final boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isShared() {
        return this.visible;
    }

    /**
     * Backs isCompressed and areStructuresEnabled.
     */
    public boolean isStrict() {
        return this.compressed;
    }
}
