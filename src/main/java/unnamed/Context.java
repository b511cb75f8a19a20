package unnamed;

/**
 * The context handed with an action to its holder, which does not keep it; the code calls none of
 * its members.
 */
public class Context {
}
