package unnamed;

/**
 * An element that an ElementVisitor visits.
 */
public interface PositionedEntry {
}
