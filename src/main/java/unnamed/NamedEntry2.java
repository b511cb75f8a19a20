package unnamed;

/**
 * Pairs a private listener with a text label; no methods or constructors are declared.
 */
public final class NamedEntry2 {
   private Listener entry;
   private String label;
}
