package unnamed;

/**
 * A named property of a settings entry.
 */
public interface Property {
}
