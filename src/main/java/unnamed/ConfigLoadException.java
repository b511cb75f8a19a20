/*
 * A checked exception type that adds no fields or methods.
 */
package unnamed;

public final class ConfigLoadException
extends Exception {
}
