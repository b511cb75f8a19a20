/*
 * An Error subtype that declares no fields or methods of its own.
 */
package unnamed;

public class ItemListError extends Error {
}
