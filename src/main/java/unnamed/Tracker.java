package unnamed;

/**
 * The type of a dropped item's tracker field; nothing in the code reads or sets one, so it has no
 * members.
 */
public class Tracker {
}
