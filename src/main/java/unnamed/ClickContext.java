package unnamed;

/**
 * What a block hears about a click on it through its one-argument click hook; no caller reads
 * anything from it.
 */
public class ClickContext {
}
