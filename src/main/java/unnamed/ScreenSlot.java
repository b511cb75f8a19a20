/*
 * Runs a world that shares the parent world's chunk provider and lighting engine and reads the
 * parent's world info through a read-only view; weather updates do nothing.
 */
package unnamed;

public final class ScreenSlot extends ChunkLoader {

   private KeyedProperty property;
   private ModelHolder model;
   private PointGroup points;
   private Frustum frustum;


   @Override
   public final void updateWeather2() {}

   public ScreenSlot(MinecraftServer server, FileSystemAccess files, String name, int dimension, StatusEffectData data, ServerWorld parentWorld, Profiler profiler) {
      super(server, files, name, dimension, data, profiler);
      this.chunkProvider = parentWorld.chunkProvider;
      this.chunkLightingEngine = parentWorld.chunkLightingEngine;
      // The scoreboard field points at the same lighting engine object.
      this.scoreboard = this.chunkLightingEngine;
      // chunkCache and worldData are then set to this same wrapped view.
      this.worldInfo = new ReadOnlyStateView(parentWorld.worldInfo);
      ((World)this).chunkCache = this.worldInfo;
      ((World)this).worldData = this.worldInfo;
   }
}
