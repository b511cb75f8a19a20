package unnamed;

/**
 * The type of an item overlay's player field; nothing in the code reads or sets one, so it has no
 * members.
 */
public class PlayerHandle {
}
