package unnamed;

/**
 * The three counters that DisplayConfig.drawFpsInfo prints beside the fps; the code sets none of them.
 */
public class WorldStats {
   public int currentVersion;
   public int level;
   public int tickCount;
}
