package unnamed;

/**
 * How a list scrolls: smoothly or a step at a time.
 */
public enum ScrollMode {
   SMOOTH,
   STEP;
}
