/*
 * Wraps one chunk-position check as a Callable so it can be queued or run elsewhere; call asks the
 * stored generator whether it can generate at that chunk and returns one of two fixed table
 * strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ChunkCheckTask implements Callable
{
  private AbstractChunkGenerator world;
  private int                    chunkX;
  private int                    chunkZ;
  
  public ChunkCheckTask(final AbstractChunkGenerator world,
    final int chunkX, final int chunkZ)
  {
    this.world  = world;
    this.chunkX = chunkX;
    this.chunkZ = chunkZ;
  }

  @Override
  public final Object call()
  {
    return this.world.canGenerateAt(this.chunkX, this.chunkZ) ?
      StringTable6.strings[841] : StringTable6.strings[842];
  }
}
