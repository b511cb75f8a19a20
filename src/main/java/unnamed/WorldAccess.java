/*
 * Declares what the game needs from a world source: chunk and region lookup, load checks, entity
 * lists by spawn group, sounds, ticking and a few flags. Only isChunkLoadingAllowed has a body,
 * and it returns true unless overridden.
 */
package unnamed;

import java.util.List;

public interface WorldAccess {
    public abstract String getName();

    boolean isChunkLoaded(int x, int z);

    int getDimensionId();

    GridPosition playSound(World world, String name, int x, int y, int z);

    boolean setSilent(boolean silent);

    void tick();

    boolean isClientSide();

    boolean isDaytime();

    WorldChunk getChunk(int x, int z);

    void mergeWith(WorldAccess other, int x, int z);

    void setBlockRange(int x, int z);

    WorldChunk getRegion(int x, int z);

    List findEntities(SpawnGroup category, int x, int y, int z);

    default boolean isChunkLoadingAllowed() {
        return true;
    }
}
