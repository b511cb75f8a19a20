package unnamed;

/**
 * Wraps one private listener reference; the class declares no methods.
 */
public final class Holder5 {
   private Listener owner;
}
