/*
 * Extends ServerWorld by reaching its private collections through reflection. The first field
 * declared as Set is replaced with a ChunkPosSet, so getPendingBlockUpdates can gather entries
 * from the 3x3 surrounding chunks, and the TreeSet and List fields are kept so removals stay in
 * step across all three. tick3 builds loadedChunks from positions around each entity, and tick
 * swaps it into loadedEntitySet while super.tick runs. updateEntities and updateWeather pin the
 * time of day into configured windows and clear weather. wrapSetFields runs from the constructor
 * and again after initialize.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkLoader extends ServerWorld
{
    private static Logger log = LogManager.getLogger();
    private AbstractLivingEntity dimension2;
    private ShortDateFormat  source;

    private List trackedChunks = new ArrayList();
    private ChunkPosSet wrappedSet;
    private boolean tickPending;
    private int lastRange = 0;
    /**
     * Extra chunk positions merged into loadedChunks on the next tick3 that builds the set, then
     * cleared; until such a tick they accumulate.
     */
    public Set pendingChunks;
    private IntTag chunkFactory;
    private TextureLayer provider;
    private TreeSet sortedChunks;
    private Set loadedChunks;

    public ChunkLoader(final MinecraftServer parent, final FileSystemAccess chunkList, final String path, final int clientPort, final StatusEffectData judge, final Profiler properties)
    {
        super(parent, chunkList, path, clientPort, judge, properties);
        this.tickPending = false;
        this.pendingChunks = new HashSet();
        this.loadedChunks = new HashSet();
        this.wrapSetFields();
    }
    
    /**
     * Looks up the superclass's Set, TreeSet and List fields by reflection and
     * replaces the Set with a position-indexed wrapper.
     */
    private void wrapSetFields() {
        try {
            Field[] declaredFields;
            final int n = findFieldOfType(declaredFields = ServerWorld.class.getDeclaredFields(), Set.class, 0);
            // Each search starts at the previous match's index, so in the getDeclaredFields array
            // the Set must come before the TreeSet and the TreeSet before the List. A -1 from one
            // search makes the later ones return -1 too.
            final int n2 = findFieldOfType(declaredFields, TreeSet.class, n);
            final int n3 = findFieldOfType(declaredFields, List.class, n2);
            Label_0199: {
                if (n >= 0) {
                    if (n2 >= 0) {
                        if (n3 >= 0) {
                            break Label_0199;
                        }
                    }
                }
                // Without all three fields, nothing is wrapped and wrappedSet stays null, so
                // getPendingBlockUpdates falls back to the superclass.
                DisplayConfig.error(StringConstants.strings[29]);
                return;
            }
            final Field field = declaredFields[n];
            final Field field2 = declaredFields[n2];
            final Field field3 = declaredFields[n3];
            field.setAccessible(true);
            field2.setAccessible(true);
            field3.setAccessible(true);
            this.sortedChunks = (TreeSet)field2.get(this);
            this.trackedChunks = (List)field3.get(this);
            final Set set = (Set)field.get(this);
            // initialize calls this again, so an already wrapped set is never wrapped twice;
            // wrappedSet then keeps the value from the earlier call.
            if (set instanceof ChunkPosSet) {
                return;
            }
            field.set(this, this.wrappedSet = new ChunkPosSet(set));
            DisplayConfig.info(StringConstants.strings[28]);
        }
        catch (Exception ex2) {
            DisplayConfig.error(StringConstants.strings[30] + ex2.getMessage());
        }
    }
    
    @Override
    public final void tick3() {
        super.tick3();
        // Cleared every tick, so when the branch below returns early or the world has 10 or fewer
        // chunks, tick uses the superclass's own set.
        this.loadedChunks.clear();
        final int chunkCount;
        if ((chunkCount = this.getChunkCount()) > 10) {
            // The set is built only after the count holds steady. A count of 50 on tick A is
            // recorded; 50 again on tick B sets tickPending; from tick C on, while it stays 50,
            // positions are filled.
            if (chunkCount != this.lastRange) {
                this.lastRange = chunkCount;
                this.tickPending = false;
                return;
            }
            if (!this.tickPending) {
                this.tickPending = true;
                return;
            }
            for (int i = 0; i < this.entities.size(); ++i) {
                final AbstractLivingEntity entity;
                // Flooring the block coordinate divided by 16 gives the chunk index, so posX -5
                // maps to chunk -1, not 0.
                final int floorDouble = MathHelper2.floorDouble((entity = this.entities.get(i)).posX / 16.0);
                final int floorDouble2 = MathHelper2.floorDouble(entity.posZ / 16.0);
                // A 21x21 square of chunk positions, radius 10 around the entity's chunk, 441
                // additions per entity.
                for (int j = -10; j <= 10; ++j) {
                    for (int k = -10; k <= 10; ++k) {
                        this.loadedChunks.add(new IntPair2(j + floorDouble, k + floorDouble2));
                    }
                }
            }
            if (this.pendingChunks.size() > 0) {
                this.loadedChunks.addAll(this.pendingChunks);
                this.pendingChunks.clear();
            }
        }
    }
    
    public final int getLoadedChunkCount() {
        return this.getChunkCount();
    }

    @Override
    public final void updateEntities() {
        super.updateEntities();
        if (!DisplayConfig.isDaylightLocked()) {
            final ChunkLoader chunkLoader = this;
            final GameType timeInfo;
            if ((timeInfo = chunkLoader.getTimeInfo()).phase == 1) {
                final long n;
                final long n2;
                // n2 is the time within the 24000-tick day; each adjustment moves to a fixed tick
                // of the current or following day.
                n2 = (n = chunkLoader.getWorldTime()) % 24000L;
                if (DisplayConfig.isDayCycleEnabled()) {
                    // With the day cycle on, time is held within 1001–10999. Tick 500 jumps to
                    // 1001 of the same day; tick 11000 goes to tick 1 of the next day, which the
                    // next call lifts to 1001.
                    if (n2 <= 1000L) {
                        chunkLoader.setWorldTime(n - n2 + 1001L);
                    }
                    if (n2 >= 11000L) {
                        chunkLoader.setWorldTime(n - n2 + 24001L);
                    }
                }
                // Night works the same way within 14001–21999, using the n2 read before the day
                // checks; with both flags set, the night adjustment is issued after the day one.
                if (DisplayConfig.isNightCycleEnabled()) {
                    if (n2 <= 14000L) {
                        chunkLoader.setWorldTime(n - n2 + 14001L);
                    }
                    if (n2 >= 22000L) {
                        chunkLoader.setWorldTime(n - n2 + 24000L + 14001L);
                    }
                }
            }
        }
        if (DisplayConfig.refreshPending) {
            DisplayConfig.refreshPending = false;
            ChunkWriter.addChunk(DisplayConfig.getTargetPath(), this);
        }
    }
    
    @Override
    public final void tick() {
        // Restores the original reference after super.tick, so the substitution holds only while
        // the superclass ticks.
        final Set activeEntries = this.loadedEntitySet;
        if (this.loadedChunks.size() > 0) {
            this.loadedEntitySet = this.loadedChunks;
        }
        super.tick();
        this.loadedEntitySet = activeEntries;
    }
    
    private static int findFieldOfType(final Field[] array, final Class clazz, int n) {
        if (n < 0) {
            return -1;
        }
        while (n < array.length) {
            if (array[n].getType() == clazz) {
                return n;
            }
            ++n;
        }
        return -1;
    }
    
    @Override
    public final void initialize(final StatusEffectData region) {
        super.initialize(region);
        // Re-reads the three fields after super.initialize. The TreeSet and List references are
        // refreshed even when the Set is already wrapped.
        this.wrapSetFields();
    }
    
    @Override
    public final void updateWeather() {
        if (!DisplayConfig.isClientOnly()) {
            final ChunkLoader chunkLoader = this;
            // When the world reports daylight or rain, the weather values are zeroed and three
            // GameStatePacket messages with value 0.0 are added to worldRef.playerList, all before
            // the superclass's own weather update.
            if (chunkLoader.isDaylight() || chunkLoader.isRaining()) {
                chunkLoader.setTime(0);
                chunkLoader.setRaining(false);
                chunkLoader.setRainStrength(0.0f);
                chunkLoader.setThunder(0);
                chunkLoader.setSnowing(false);
                chunkLoader.setFogDensity(0.0f);
                chunkLoader.worldRef.playerList.add(new GameStatePacket(2, 0.0f));
                chunkLoader.worldRef.playerList.add(new GameStatePacket(7, 0.0f));
                chunkLoader.worldRef.playerList.add(new GameStatePacket(8, 0.0f));
            }
        }
        super.updateWeather();
    }
    
    @Override
    public final List getPendingBlockUpdates(final WorldChunk chunk, final boolean remove) {
        if (this.wrappedSet != null && this.sortedChunks != null && this.trackedChunks != null) {
            ArrayList<ScheduledTick2> list = null;
            final IntPair2 chunkPos;
            final int n2;
            // Block bounds run from chunkX·16−2 up to, but not including, chunkX·16+16: chunk 3
            // gives 46..63, two blocks before the chunk and none past it. z uses the same rule.
            final int n = (n2 = ((chunkPos = chunk.getChunkPos()).x << 4) - 2) + 16 + 2;
            final int n4;
            final int n3 = (n4 = (chunkPos.y << 4) - 2) + 16 + 2;
            for (int i = 0; i < 2; ++i) {
                Iterator<ScheduledTick2> iterator;
                // Pass 0 copies the 3x3 neighbourhood's entries into a fresh TreeSet. Its
                // iterator.remove touches only that copy, so the real collections are cleared
                // explicitly.
                if (i == 0) {
                    final TreeSet set = new TreeSet<LayoutElement>();
                    for (int j = -1; j <= 1; ++j) {
                        for (int k = -1; k <= 1; ++k) {
                            set.addAll(this.wrappedSet.getChunkSet(chunkPos.x + j, chunkPos.y + k));
                        }
                    }
                    iterator = set.iterator();
                }
                else {
                    // Pass 1 scans the whole tracked List, where iterator.remove deletes from it
                    // directly.
                    iterator = this.trackedChunks.iterator();
                    if (!this.trackedChunks.isEmpty()) {
                        log.debug(StringTable8.strings[390] + this.trackedChunks.size());
                    }
                }
                while (iterator.hasNext()) {
                    final ScheduledTick2 layoutElement;
                    if ((layoutElement = iterator.next()).posX >= n2 && layoutElement.posX < n && layoutElement.posZ >= n4 && layoutElement.posZ < n3) {
                        if (remove) {
                            this.wrappedSet.remove(layoutElement);
                            this.sortedChunks.remove(layoutElement);
                            iterator.remove();
                        }
                        if (list == null) {
                            list = new ArrayList<ScheduledTick2>();
                        }
                        list.add(layoutElement);
                    }
                }
            }
            // Null, not an empty list, when no entry fell within the bounds.
            return list;
        }
        return super.getPendingBlockUpdates(chunk, remove);
    }
}
