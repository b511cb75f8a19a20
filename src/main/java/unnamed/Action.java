package unnamed;

/**
 * The action that an action holder keeps; the code calls none of its members.
 */
public class Action {
}
