package unnamed;

/**
 * The base of SlotContainer2, which adds only fields; nothing is called on it.
 */
public class ContainerBase {
}
