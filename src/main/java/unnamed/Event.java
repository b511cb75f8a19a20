package unnamed;

/**
 * What a block hears through its one-argument event hook; no caller reads anything from it.
 */
public class Event {
}
