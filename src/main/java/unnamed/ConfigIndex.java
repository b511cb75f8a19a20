package unnamed;

/**
 * The index that the game holds and the display config hands out; its callers read no member of it.
 */
public class ConfigIndex {
}
