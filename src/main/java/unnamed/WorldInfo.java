package unnamed;

/** The two world kinds in which a lightning bolt sets fire; the code does not say which they are, so both stay unset. */
public final class WorldInfo {
   public static WorldProvider TYPE_A;
   public static WorldProvider TYPE_B;
}
