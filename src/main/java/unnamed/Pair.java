/*
 * Holds a TaskBuffer and a NamedObject in two private fields, with no methods.
 */
package unnamed;

public final class Pair {
    private TaskBuffer left;
    private NamedObject right;
}
