package unnamed;

/**
 * The server world's player chunk map under the name ServerWorld gives it; the work is in
 * LightingEngine.
 */
public class PlayerChunkManager extends LightingEngine {

   public PlayerChunkManager(ServerWorld world) {
      super(world);
   }
}
